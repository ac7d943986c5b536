[
  {
    "angel_name": "Kiki",
    "angel_id": "1",
    "version_number": "1",
    "enable": "T",
    "album_count": "3",
    "suit_array": [
      {
        "folder_name": "suit01",
        "chinese_name": "便服"
      },
      {
        "folder_name": "suit02",
        "chinese_name": "騎裝"
      }
    ],
    "Modify_Time": "20250901120000"
  },
  {
    "angel_name": "Mandy",
    "angel_id": "2",
    "version_number": "1",
    "enable": "T",
    "album_count": "3",
    "suit_array": [
      {
        "folder_name": "suit01",
        "chinese_name": "便服"
      },
      {
        "folder_name": "suit02",
        "chinese_name": "騎裝"
      }
    ],
    "Modify_Time": "20250901120000"
  }
]