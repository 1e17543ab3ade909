img_splash,ImageView
lbl1_splash,Label,Title
lbl2_splash,Label,Subtitle
lbl_loading_splash,Label,Loading...
