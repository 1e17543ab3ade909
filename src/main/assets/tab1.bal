page1,Panel
