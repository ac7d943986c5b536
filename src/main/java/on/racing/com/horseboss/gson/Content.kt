package on.racing.com.horseboss.gson

/**
 * userRemark sits outside the constructor, so equals, hashCode, toString and copy ignore it. Two
 * rows differing only in remark compare equal, and copy() gives the new instance "99" again.
 */
data class Content(
        val place_odds_drop:String, //位失趨勢
        val hrwht_diff:String, //連沙數較馬匹加(+)/減(-)磅
        val imgwin:String, //獨贏進球圖像
        val weight: String, //負磅
        val jockey:String, //騎師
        val blinker:String, //配備
        val image: String, //騎師旗
        val rate_diff: String, //自身評分較出賽馬匹
        val hrno: String, //登錄號碼
        val wht_diff: String, //負磅較連沙數加(+)/減(-)磅
        val stable: String, //練馬師
        val imgpla:String, //位置進球圖像
        val drawno:String, //檔位
        val buyyear: String, //購入年份
        val withdraw: String,
        val hrname: String, //名字
        val age:String, //年齡
        val win_odds_drop:String, //獨贏位失趨勢
        val win_odds_favor:String, //最初賠率至最後賠率
        val hrweight:String,
        val hrid: String, //馬匹號碼
        val place_odds_favor:String,
        val rating: String, //評分
        val place_odds: String, //位置賠率
        val win_odds: String // 獨贏賠率
) {

        // Deserializers that skip the constructor can leave the field null
        var userRemark: String = "99"
                get() = field ?: "99"
}
