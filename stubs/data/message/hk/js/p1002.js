[
  {
    "cnPath": "",
    "horseCalcId": "1002",
    "pid": "p1002",
    "type": "VIDEO",
    "zhPath": "message/hk/js/1002/1002.js"
  }
]