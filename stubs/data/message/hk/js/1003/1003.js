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