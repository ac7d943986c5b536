[
  {
    "cnPath": "",
    "horseCalcId": "1003",
    "pid": "p1003",
    "type": "ARTICLE",
    "zhPath": "message/hk/js/1003/1003.js"
  }
]