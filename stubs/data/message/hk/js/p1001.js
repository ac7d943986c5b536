[
  {
    "cnPath": "",
    "horseCalcId": "1001",
    "pid": "p1001",
    "type": "PHOTO",
    "zhPath": "message/hk/js/1001/1001.js"
  }
]