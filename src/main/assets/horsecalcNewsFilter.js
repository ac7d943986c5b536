[
  {
    "content_filter": [
      "【廣告】",
      "（圖片由讀者提供）"
    ]
  }
]