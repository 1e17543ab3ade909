page2,Panel
