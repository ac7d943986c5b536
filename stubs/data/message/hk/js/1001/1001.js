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
}