,Panel
