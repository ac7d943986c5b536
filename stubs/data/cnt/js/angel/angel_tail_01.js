[
  {
    "name": "name.png",
    "profile": "/profile.png",
    "photo_thumbnail": "/thumb.png",
    "video_thumbnail": "/video_thumb.png",
    "select_photo": "/select.png",
    "album_prefix": "/album/",
    "video_path": "video/intro.mp4",
    "voice_dict": {
      "1": "voice/welcome.mp3",
      "2": "voice/race_start.mp3"
    },
    "office_profile": "office_profile.png",
    "office_photo": "office_photo.png",
    "message_photo": "message.png"
  }
]