page3,Panel
