{
  "M0301": {
    "name": "fb_not_registered",
    "title": "Facebook 登入",
    "message": "此 Facebook 帳戶尚未註冊。",
    "isError": "true",
    "showAlert": "false"
  },
  "M0302": {
    "name": "wrong_credentials",
    "title": "登入失敗",
    "message": "電郵地址或密碼不正確，請重新輸入。",
    "isError": "true",
    "showAlert": "true"
  },
  "M0303": {
    "name": "account_not_found",
    "title": "找不到帳戶",
    "message": "此電郵地址尚未註冊。",
    "isError": "true",
    "showAlert": "true"
  },
  "M0304": {
    "name": "email_registered",
    "title": "註冊失敗",
    "message": "此電郵地址已被註冊。",
    "isError": "true",
    "showAlert": "true"
  },
  "M0305": {
    "name": "invalid_input",
    "title": "資料不正確",
    "message": "請輸入有效的電郵地址及最少 8 個字元的密碼。",
    "isError": "true",
    "showAlert": "true"
  },
  "M0306": {
    "name": "token_expired",
    "title": "登入逾時",
    "message": "登入已逾時，請重新登入。",
    "isError": "true",
    "showAlert": "false"
  },
  "M0307": {
    "name": "session_expired",
    "title": "登入逾時",
    "message": "登入已逾時，請重新登入。",
    "isError": "true",
    "showAlert": "true"
  },
  "M0308": {
    "name": "wrong_old_password",
    "title": "更改密碼失敗",
    "message": "舊密碼不正確。",
    "isError": "true",
    "showAlert": "true"
  },
  "M0309": {
    "name": "link_invalid",
    "title": "連結無效",
    "message": "此連結已失效。",
    "isError": "true",
    "showAlert": "true"
  },
  "M0310": {
    "name": "email_verified",
    "title": "電郵已核實",
    "message": "此電郵地址已完成核實，請直接登入。",
    "isError": "true",
    "showAlert": "true"
  },
  "M0314": {
    "name": "email_not_verified",
    "title": "電郵未核實",
    "message": "請先到電郵信箱按連結完成核實。",
    "isError": "true",
    "showAlert": "false"
  },
  "M0315": {
    "name": "account_deleted",
    "title": "帳戶已刪除",
    "message": "此帳戶已被刪除，不能再登入。{!!n}如有查詢，請聯絡客戶服務：{!!n}電郵：help@example.com{!!n}電話：0000 0000",
    "isError": "true",
    "showAlert": "true"
  },
  "0101": {
    "name": "coins_not_enough",
    "title": "金幣不足",
    "message": "閣下的金幣不足，請先增值。",
    "isError": "true",
    "showAlert": "true"
  },
  "0200": {
    "name": "profile_not_set",
    "title": "設定個人資料",
    "message": "請先設定暱稱及性別。",
    "isError": "true",
    "showAlert": "false"
  },
  "0205": {
    "name": "nickname_invalid",
    "title": "暱稱不正確",
    "message": "請輸入 1 至 12 個字的暱稱並選擇性別。",
    "isError": "true",
    "showAlert": "true"
  },
  "0310": {
    "name": "tips_closed",
    "title": "貼士擂台",
    "message": "現在不是投寄貼士的時間。",
    "isError": "true",
    "showAlert": "true"
  },
  "0311": {
    "name": "tips_invalid",
    "title": "貼士擂台",
    "message": "貼士內容不正確或已投寄。",
    "isError": "true",
    "showAlert": "true"
  },
  "0510": {
    "name": "predict_not_bought",
    "title": "每日預測",
    "message": "尚未購買今日預測。",
    "isError": "true",
    "showAlert": "false"
  },
  "0601": {
    "name": "gift_invalid",
    "title": "兌換失敗",
    "message": "兌換碼無效或已過期。",
    "isError": "true",
    "showAlert": "true"
  },
  "0602": {
    "name": "gift_used",
    "title": "兌換失敗",
    "message": "此兌換碼已使用。",
    "isError": "true",
    "showAlert": "true"
  },
  "0910": {
    "name": "pro_not_bought",
    "title": "專業版",
    "message": "尚未購買此場專業版資料。",
    "isError": "true",
    "showAlert": "false"
  },
  "4100": {
    "name": "cashflow_not_bought",
    "title": "資金流",
    "message": "尚未購買此場資金流資料。",
    "isError": "true",
    "showAlert": "false"
  }
}