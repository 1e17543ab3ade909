bbcodeview1,Panel
