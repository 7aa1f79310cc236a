# Layout "checklist" (read by PanelWrapper.LoadLayout; designerscripts.LS_checklist re-applies these bounds)
# lines starting with # are comments; blank lines ignored; fields separated by whitespace
# kind     name (parent/name puts the view inside an earlier panel)  event  left top width height (percent of the parent)  [image asset]
Panel      pnlbg                  -                    20.5    2.5     59   86.4  checklist/list.webp
ImageView  imgclosechecklist      imgCloseChecklist     0.9    3.1    4.1    7.1  checklist/ic_close.webp
ImageView  pnlbg/imgchecklistpay  -                   52.54  74.42  18.31  12.27  checklist/pay_0.webp
ImageView  pnlbg/imgtick_0        -                   34.92  22.45   12.2  12.04  checklist/tick.webp
ImageView  pnlbg/imgtick_1        -                   34.92  38.89   12.2  12.04  checklist/tick.webp
ImageView  pnlbg/imgtick_2        -                   34.92  55.32   12.2  12.04  checklist/tick.webp
ImageView  pnlbg/imgtick_3        -                   34.92  71.76   12.2  12.04  checklist/tick.webp
ImageView  pnlbg/imgtick_4        -                   76.44  22.45   12.2  12.04  checklist/tick.webp
ImageView  pnlbg/imgtick_5        -                   76.44  38.89   12.2  12.04  checklist/tick.webp
ImageView  pnlbg/imgtick_6        -                   76.44  55.32   12.2  12.04  checklist/tick.webp
ImageView  pnlbg/imgtick_7        -                   76.44  71.76   12.2  12.04  checklist/tick.webp
