pagefav,Panel
