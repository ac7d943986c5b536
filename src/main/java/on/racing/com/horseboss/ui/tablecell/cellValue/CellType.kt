package on.racing.com.horseboss.ui.tablecell.cellValue

/**
 * 設定類型
 * (0~99是body / 100以上是header)
 * @see [CellType]
 */
interface CellType {
    /**
     * data: value
     * @see [CellType]
     */
    val BODY_BASIC: Int
        get() = 0

    /**
     * 空白 Cell
     * (無request)
     * @see [CellType]
     */
    val BODY_EMPTY: Int
        get() = 1

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_BOLD: Int
        get() = 2

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_GRAVITY_LEFT: Int
        get() = 3

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_GRAVITY_RIGHT: Int
        get() = 4

    /**
     * data: value ex. "8"
     * @see [CellType]
     */
    val BODY_HRNUM: Int
        get() = 5

    /**
     * data: value:
     * {"value_up":"", "value_center":"", "value_down":""}
     * @see [CellType]
     */
    val BODY_HRNAME: Int
        get() = 6

    /**
     * data: value:
     * {"value_top":"", "value_bottom":""}
     * @see [CellType]
     */
    val BODY_ODDS: Int
        get() = 7

    /**
     * data:
     * @see [CellType]
     */
    val BODY_ODDS_COMPARE: Int
        get() = 8

    /**
     *  data:
     * {
     *  "value_top":"",
     *  "value_bottom":"",
     *  "isMinus":true or false,
     *  "isEqual":true or false
     *  }
     * @see [CellType]
     */
    val BODY_DIFF: Int
        get() = 9

    /**
     *  data: value
     * @see [CellType]
     */
    val BODY_HIGHLIGHT: Int
        get() = 10

    /**
     *  data:
     * {
     *   "win": 2.2,
     *   "place": 1.4,
     *   "status": "upgrade"
     * }
     * @see [CellType]
     */
    val BODY_ORDER: Int
        get() = 11

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_POOL: Int
        get() = 12

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_FIRST: Int
        get() = 13

    /**
     * data:
     * {
     *   "icon": 2131230941,
     *   "bottom": "Silk fighter"
     * }
     * @see [CellType]
     */
    val BODY_ICON: Int
        get() = 14

    /**
     * data:
     * {
     *   "icon": 2131230941,
     *   "bottom": "Silk fighter"
     * }
     * @see [CellType]
     */
    val BODY_ICON_WITH_PADDING: Int
        get() = 15

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_MATCH_HORSE: Int
        get() = 16

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_MATCH_STABLE: Int
        get() = 17

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_LINE: Int
        get() = 18

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_DARK: Int
        get() = 19

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_LIGHT: Int
        get() = 20

    /**
     * data:
     * {
     *   "value": "AB",
     *   "image": 2131230891
     * }
     * @see [CellType]
     */
    val BODY_AB: Int
        get() = 21

    /**
     * data:
     * {
     * "ionic_color_id": "#006340",
     * "value": "3"
     * }
     * @see [CellType]
     */
    val BODY_RATE: Int
        get() = 22

    /**
     * data:
     * {
     * "bg_color": "#006340",
     * "bg_opacity": 0.3,
     * "top": "Front",
     * "bottom": "3"
     * }
     * @see [CellType]
     */
    val BODY_REMARK: Int
        get() = 23

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_DIFFERBY: Int
        get() = 24

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_PRO_STUDY: Int
        get() = 25

    /**
     * data: value or value 字串
     * @see [CellType]
     */
    val BODY_MORNING_HRNAME: Int
        get() = 26

    /**
     * data: value
     * @see [CellType]
     */
    val BODY_VIDEO: Int
        get() = 27

    /**
     * 姓名 value || odds_display || 年齡/體重  || 排位 || image
     * 備註:  欲使用 bottom_right_corner的樣板 必須打開 banner_rank 顯示且預設txt = false
     * data:
     * {
     * "value":"Sungiacomo",
     * "odds_display": "1.8",
     * "banner_rank": true,
     * "caption": "#4 52kg",
     * "bottom_right_corner":"1"
     * }
     * @see [CellType]
     */
    val BODY_DATABASE_HRNAME: Int
        get() = 28

    /**
     * 日賠 value || odds_state || 實時賠 value || realtime_state
     * data:
     * {
     * "value":"1.2",
     * "odds_state": "up",
     * "realtime_odds":  "See video",
     * "realtime_state": "down"
     * }
     * @see [CellType]
     */
    val BODY_DATABASE_ODDS: Int
        get() = 29

    /**
     * data:
     * {
     * "value":"W",
     * "image": 2131230899
     * }
     * @see [CellType]
     */
    val BODY_DATABASE_MARKS: Int
        get() = 30

    /**
     * data:
     * {
     * "value":"W",
     * }
     * @see [CellType]
     */
    val BODY_DATABASE_MARKS_BOLD: Int
        get() = 31

    /**
     * data:
     * {
     *  "new_line_text":"Starters over 3 years old",
     *  "new_line_textColor":"/#757575/#EBEAEA",
     *  "new_line_textSize":"10",
     *  "is_Bold": "1",
     *  "already_rank":"Dec 07  #Terme 2200m",
     *  "rank_line":"超越排名時才有文字\n",
     *  "rank_line_textColor":"/#E30D20/#0CCED5",
     *  "rank_line_textSize":"16",
     *  "rank_line_isBold":1
     * }
     * @see [CellType]
     */
    val BODY_HISTORY_LINE: Int
        get() = 32

    /**
     * 備註:  欲使用 bottom_right_corner的樣板 必須打開 banner_rank 顯示且預設txt = false
     * data:
     * {
     * "value":"谷木齐",
     * "caption": "/99-13-9/ WFA",
     * }
     * @see [CellType]
     */
    val BODY_JOCK_HRNAME: Int
        get() = 33

    /**
     * 姓名 value || odds_display || 年齡/體重  || 排位 || 外地馬藍色標記(通常是false) || 外地馬code(ex:NZ || 分割線(隱藏:gone 或是顯現：不設定為空白) || 彩金 (不能進來才有)
     * 備註:  欲使用 bottom_right_corner的樣板 必須打開 banner_rank 顯示且預設txt = false
     * data:
     * {
     * "value":"Well Shared",
     * "value_textColor": "#FFFFFF",
     * "odds_display": "4.7",
     * "caption": "XWin ２５４４",
     * "caption_textColor": "#E30D20",
     * "new_banner":false,
     * "new_banner_text":"New",
     * "banner_oversea":false,
     * "banner_oversea_left_text":"NZ",
     * "top_line":false
     * }
     * @see [CellType]
     */
    val BODY_STAB_MATCH_STABLE: Int
        get() = 34

    /**
     * 姓名 [divide_line][bottom_right_text] [divide_line
     * data:
     * {
     * "top": "1",
     * "bottom": "B",
     * "bottom_textColor": "/#000000/#CED0D3",
     * "bottom_bg": "WFA",
     * "divide_line": true,
     * "bottom_right_text":"25"
     * }
     * @see [CellType]
     */
    val BODY_DATABASE_BRACKET: Int
        get() = 35

    /**
     * value || banner || 文字1 || 文字1color || 文字1size || 文字1isBlod || 文字2 || 文字2color || 文字2alpha || 文字2size || 分隔線 || 最右邊文字
     * data:
     * {
     * "value":"老木高",
     * "value_textcolor":"/#757575/#EBEAEA",
     * "value_textsize":"10",
     * "banner":false,
     * "banner_bg":"#E3E3E3",
     * "banner_rightup":"Had already rank",
     * "first_text":"Tently",
     * "first_text_textcolor": "/#000000/#CED0D3",
     * "first_text_alpha": 1.0,
     * "first_text_textsize": "16",
     * "first_text_isBold": "1",
     * "second_text": "L119",
     * "second_text_textcolor": "/#000000/#CED0D3",
     * "second_text_alpha":0.5,
     * "second_text_textsize": "16",
     * "divide_line": true,
     * "rightest_text": "Won 3,3,1,3,1"
     * }
     * @see [CellType]
     */
    val BODY_DATABASE_OVERSEA_HRNAME: Int
        get() = 36

    /**
     * 單賠 value || 連賠
     * data:
     * {
     * "first_value":"21.5",
     * "second_value":"14.7",
     * "second_value_textcolor": "#E5B4B5"
     * }
     * @see [CellType]
     */
    val BODY_REAL_TIME_ODDS: Int
        get() = 37

    /**
     * 連賠 value 無灰底
     * data:
     * {
     * "second_value": "14.7",
     * "second_value_textcolor": "#E5B4B5"
     * }
     * @see [CellType]
     */
    val BODY_REAL_TIME_ODDS_DOUBLE: Int
        get() = 38

    /**
     * data: value 是fda的值
     * @see [CellType]
     */
    val BODY_EXPONENT: Int
        get() = 39

    /**
     * data:
     * {
     *  "value": "",
     *  "isChecked":true/false
     * }
     * @see [CellType]
     */
    val BODY_CHECK_BOX: Int
        get() = 40

    /**
     *   綠色字近十場的頭排
     *   data:
     * {
     *    "value":"近10場"
     * }
     * @see [CellType]
     */
    val BODY_DIMMABLE_BOLD_TEXT: Int
        get() = 41

    /**
     * 綠色字
     *   data:
     * {
     *    "value":"首次出現" or "Top 3" or "順坐" or "不入前三" or "相同場次"
     * }
     * @see [CellType]
     */
    val BODY_TIPS_HIGHLIGHT_TEXT: Int
        get() = 42

    /**
     *   近三場排位
     *   data:
     * {
     *    "first_rank":"0" or "1" or "2" or "4"
     *    "first_rank_color":"/#E30D20/#0CCED5"
     *    "second_rank":"1" or "2" or "3" or "5"
     *    "second_rank_color":"/#E30D20/#0CCED5"
     *    "third_rank":"2" or "3" or "4" or "6"
     *     "third_rank_color":"/#E30D20/#0CCED5"
     *    "is_lock":false
     * }
     * @see [CellType]
     */
    val BODY_OVERSEA_RECRNT_3_RACE: Int
        get() = 43

    /**
     * 無圖示灰底對齊左邊
     * ex.文風
     * data:
     * {
     * "value": "文風"
     * }
     */
    val BODY_DISABLE_NO_BORDER: Int
        get() = 45

    /**
     * data: value
     * @see [CellType]
     */
    val HEADER_BASIC: Int
        get() = 100

    /**
     * 空白 Cell
     * @see [CellType]
     */
    val HEADER_EMPTY: Int
        get() = 101

    /**
     * data: key
     * @see [CellType]
     */
    val HEADER_GRAVITY_LEFT: Int
        get() = 102

    /**
     * data: key
     * @see [CellType]
     */
    val HEADER_GRAVITY_RIGHT: Int
        get() = 103

    /**
     * 啥也沒
     * visibility == gone
     * @see HeaderCellValue
     */
    val HEADER_LINE: Int
        get() = 104

    /**
     * 賽事資訊用
     * data: key,key_right
     * @see HeaderCellValue
     */
    val HEADER_SUB_TITLE: Int
        get() = 105

    /**
     * Table Header 的背景色用(深色)　
     * data: key
     * @see HeaderCellValue
     */
    val HEADER_DARK: Int
        get() = 106

    /**
     * Header 雙行灰色字體
     * key：頂部 ame：底部
     * data: [key,name]
     * @see [CellType]
     */
    val HEADER_DOUBLE: Int
        get() = 107

    /**
     * 有色三角形排序
     * key：標題字 ame：排序標題
     * data: [key,name]
     * @see [CellType]
     */
    val HEADER_SORTING: Int
        get() = 108

    /**
     * 專家分析
     * 有色三角形排序 size要20px
     * key：標題字 ame：排序標題
     * data: [key,name]
     * @see [CellType]
     */
    val HEADER_PRO_SORTING: Int
        get() = 109

    /**
     * 資訊庫
     * (橫向灰底 有兩個key)
     * data: [key,key_right]
     * @see HeaderCellValue
     */
    val HEADER_DATABASE: Int
        get() = 110

    /**
     * (烏龜賽標題細字 + 圖示)
     * data: key
     * @see HeaderCellValue
     */
    val HEADER_FORECAST: Int
        get() = 111

    /**
     * (Assitant)
     * data: key
     * @see HeaderCellValue
     */
    val HEADER_STARTER: Int
        get() = 112

    /**
     * (直播馬票)，包料
     * 按鍵會依據資料不同而做出不同功能
     * data: key
     * @see HeaderCellValue
     */
    val HEADER_MATCH_GRAVITY_LEFT: Int
        get() = 44
}
