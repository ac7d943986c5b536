{
  "remote_setting": {
    "domain_2localbrowser_arr": [
      "https://www.facebook.com",
      "https://www.instagram.com",
      "https://www.threads.com",
      "https://play.google.com"
    ],
    "version_checking": {
      "msg": "有新版本可供下載，請更新。",
      "link": "market://details?id=com.racing.on",
      "version_number": "191",
      "force_update": "false"
    },
    "content_link2localbrowser": false,
    "tipsExchangeOn": true,
    "is_using_in_app_purchase_new_api": true,
    "disclaimer_checking": {
      "version_number": "1"
    },
    "auto_logout_timeout": "1800",
    "redeemCenterOn": true,
    "push_setting": {
      "awsEnable": true,
      "retryTime_regEndpoint": 2,
      "retryDuration_regEndpoint": 1,
      "validSuffic": "",
      "parseEnable": false,
      "versionSendTime": 3,
      "versionClickNum": 3,
      "maxNumOfNotificationId": 20,
      "retryDuration": 1,
      "retryTime": 2
    },
    "transpage_timeout": "5",
    "delayedRaceTime": "0",
    "cdn_host": {
      "shop_ad_host": "http://127.0.0.1:8765/",
      "angel_album_host": "http://127.0.0.1:8765/",
      "angel_js_host": "http://127.0.0.1:8765/",
      "school_video_host": "http://127.0.0.1:8765/",
      "racing_data_js_host": "http://127.0.0.1:8765/",
      "userinfo_js_host": "http://127.0.0.1:8765/",
      "login_js_host": "http://127.0.0.1:8765/",
      "school_list_xml_host": "http://127.0.0.1:8765/",
      "news_photo_host": "http://127.0.0.1:8765/",
      "news_js_host": "http://127.0.0.1:8765/",
      "news_content_host": "http://127.0.0.1:8765/",
      "news_video_host": "http://127.0.0.1:8765/",
      "news_share_host": "http://127.0.0.1:8765/",
      "video_xml_host": "http://127.0.0.1:8765/",
      "video_share_host": "http://127.0.0.1:8765/",
      "school_js_host": "http://127.0.0.1:8765/",
      "school_image_host": "http://127.0.0.1:8765/",
      "urchin_host": "http://127.0.0.1:8765/",
      "angel_video_host": "http://127.0.0.1:8765/",
      "push_video_host": "http://127.0.0.1:8765/",
      "push_msg_host": "http://127.0.0.1:8765/",
      "push_image_host": "http://127.0.0.1:8765/",
      "annotation_html_host": "http://127.0.0.1:8765/",
      "live_status_host": "http://127.0.0.1:8765/",
      "facebook_page_host": "http://127.0.0.1:8765/social/facebook.html",
      "video_thumbnail_host": "http://127.0.0.1:8765/",
      "aws_server_host": "http://127.0.0.1:8765/",
      "aws_report_host": "http://127.0.0.1:8765/",
      "server_time_host": "http://127.0.0.1:8765/",
      "ad_host": "http://127.0.0.1:8765/",
      "disclaimer_host": "http://127.0.0.1:8765/",
      "calendar_image_host": "http://127.0.0.1:8765/",
      "threads_page_host": "http://127.0.0.1:8765/social/threads.html",
      "ig_page_host": "http://127.0.0.1:8765/social/instagram.html",
      "free_tipser_host": "http://127.0.0.1:8765/",
      "public_predict_conf_host": "http://127.0.0.1:8765/",
      "zn_to_cn_host": "http://127.0.0.1:8765/"
    },
    "adConfig": {
      "tpHardwareAcc": true,
      "otherHardwareAcc": true,
      "tpCloseBtnDuration": 1000,
      "tpInvMaxItemCnt": 10,
      "tpIntInitItemNum": 1
    },
    "betIcon_setting": {
      "touchLink": "",
      "bettingLink": "",
      "showIcon": false
    },
    "webview_link_mapping": {
      "disclaimerLink": "http://127.0.0.1:8765/cnt/html/DisclaimerV1.html",
      "ridingPracticeLink": "http://127.0.0.1:8765/inapp/inappracerecords/index.html",
      "racingTrainersChallengeLink": "http://127.0.0.1:8765/inapp/trainerchallenge/boss.html",
      "racingCoopLink": "http://127.0.0.1:8765/inapp/racingcoop/index.html",
      "ridingPracticeLinkSc": "http://127.0.0.1:8765/inapp/inappracerecords/index_sc.html",
      "racingTrainersChallengeLinkSc": "http://127.0.0.1:8765/inapp/trainerchallenge/boss_sc.html",
      "racingCoopLinkSc": "http://127.0.0.1:8765/inapp/racingcoop/index_sc.html"
    },
    "bettingPoolKeyToTitleMap": {
      "WIN": "獨贏",
      "PLA": "位置",
      "QIN": "連贏",
      "QPL": "位置Q",
      "TCE": "三重彩",
      "TRI": "單T",
      "FF": "四連環",
      "QTT": "四重彩",
      "DBL": "孖寶"
    },
    "matomoConfig": {
      "isEnable": true,
      "apiUrl": "http://127.0.0.1:8765/mlog/matomo.php",
      "siteId": 24,
      "dispatchInterval": -1,
      "offlineCacheAge": -1
    }
  }
}