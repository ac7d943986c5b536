[
  {
    "androidExternalBrowser": "F",
    "gentime": "2025-09-14 12:00:00",
    "iOSExternalBrowser": "F",
    "link": "http://127.0.0.1:8765/live/index.html",
    "onoff": "on"
  }
]