[
  {
    "section_name": "Kiki",
    "section_id": "301",
    "section_thumbnail_off": "section_1_off.png",
    "section_thumbnail_on": "section_1_on.png",
    "section_photo": "teacher_1.png",
    "Modify_Time": "20250901120000"
  },
  {
    "section_name": "Mandy",
    "section_id": "302",
    "section_thumbnail_off": "section_2_off.png",
    "section_thumbnail_on": "section_2_on.png",
    "section_photo": "teacher_2.png",
    "Modify_Time": "20250901120000"
  }
]