[
  {
    "modtime": "20250901120000",
    "calendar": [
      {
        "path": "info/calendar/2025_26/calendar_09.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_10.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_11.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_12.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_01.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_02.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_03.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_04.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_05.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_06.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_07.png"
      },
      {
        "path": "info/calendar/2025_26/calendar_08.png"
      }
    ],
    "stable": [],
    "promote": [
      {
        "name": "shopV2",
        "path": "info/shop/shop_banner.png"
      }
    ]
  }
]