{
  "hr_sound": "arn:aws:sns:ap-east-1:000000000000:hr_sound",
  "hr_nosound": "arn:aws:sns:ap-east-1:000000000000:hr_nosound",
  "hr_sc_sound": "arn:aws:sns:ap-east-1:000000000000:hr_sc_sound",
  "hr_sc_nosound": "arn:aws:sns:ap-east-1:000000000000:hr_sc_nosound"
}