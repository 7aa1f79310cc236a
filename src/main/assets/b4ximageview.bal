# Layout "b4ximageview" (read by PanelWrapper.LoadLayout): the custom view fills the panel
# kind               name           event  left top width height
custom:b4ximageview  b4ximageview1  -      0    0   100   100
