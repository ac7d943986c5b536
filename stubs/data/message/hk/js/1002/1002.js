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
}