tabstrip1,Panel
