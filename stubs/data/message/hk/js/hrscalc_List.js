{
  "horseCalcList": [
    {
      "horseCalcId": "1001",
      "title": "本週賽事精華相片",
      "description": "周日沙田賽事精彩瞬間。",
      "startDate": "2025-09-12 10:00:00",
      "endDate": "2025-09-30 23:59:59",
      "voiceNo": "1",
      "layout": "1",
      "infoType": "PHOTO",
      "Modify_Time": "20250912100000",
      "media": [
        {
          "caption": "頭馬衝線一刻",
          "video": "",
          "photo": "/photo/1001_1.jpg"
        },
        {
          "caption": "騎師凱旋",
          "video": "",
          "photo": "/photo/1001_2.jpg"
        }
      ]
    },
    {
      "horseCalcId": "1002",
      "title": "秘書教你看賠率",
      "description": "兩分鐘學懂賠率升跌的意義。",
      "startDate": "2025-09-12 10:00:00",
      "endDate": "2025-09-30 23:59:59",
      "voiceNo": "1",
      "layout": "1",
      "infoType": "VIDEO",
      "Modify_Time": "20250912100000",
      "media": [
        {
          "caption": "看賠率入門",
          "video": "/video/1002.mp4",
          "photo": "/photo/1002.jpg"
        }
      ]
    },
    {
      "horseCalcId": "1003",
      "title": "會員專享：過關投注新玩法",
      "description": "由本週起，過關投注新增位置Q選項，歡迎會員試用。",
      "startDate": "2025-09-12 10:00:00",
      "endDate": "2025-09-30 23:59:59",
      "voiceNo": "1",
      "layout": "1",
      "infoType": "ARTICLE",
      "Modify_Time": "20250912100000",
      "media": []
    }
  ]
}