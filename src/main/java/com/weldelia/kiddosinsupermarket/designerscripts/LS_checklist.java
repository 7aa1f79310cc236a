/*
 * Lays out the checklist screen for whatever width and height it is given. Every view in props is
 * first scaled as a whole. Then pnlbg, imgclosechecklist, imgchecklistpay and the eight imgtick_
 * views are each given a left, top, width and height as fractions of the screen. Each size is an
 * end fraction minus a start fraction, and the result is truncated to int.
 */
package com.weldelia.kiddosinsupermarket.designerscripts;

public class LS_checklist {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map userData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
// The rate must be set before scaleAll so that call uses it. The later setLeft, setTop, setWidth
// and setHeight calls overwrite the scaled values for the named views only.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
props.get("pnlbg").vw.setLeft((int)(0.205*width));
props.get("pnlbg").vw.setWidth((int)((0.795*width) - ((0.205*width))));

props.get("pnlbg").vw.setTop((int)(0.025*height));
props.get("pnlbg").vw.setHeight((int)((0.889*height) - ((0.025*height))));

props.get("imgclosechecklist").vw.setLeft((int)(0.009000000000000001*width));
props.get("imgclosechecklist").vw.setWidth((int)((0.05*width) - ((0.009000000000000001*width))));

props.get("imgclosechecklist").vw.setTop((int)(0.031*height));
props.get("imgclosechecklist").vw.setHeight((int)((0.102*height) - ((0.031*height))));

// This view spans 0.31 to 0.418 of the width and 0.643 to 0.749 of the height, which keeps it
// inside pnlbg's area.
props.get("imgchecklistpay").vw.setLeft((int)(0.31*width));
props.get("imgchecklistpay").vw.setWidth((int)((0.418*width) - ((0.31*width))));

props.get("imgchecklistpay").vw.setTop((int)(0.643*height));
props.get("imgchecklistpay").vw.setHeight((int)((0.7490000000000001*height) - ((0.643*height))));

// The eight tick images form two columns of four rows. Each is 0.072 of the width by 0.104 of the
// height, written as start plus size minus start. Rows begin at 0.194, 0.336, 0.478 and 0.62 of
// the height, a step of 0.142.
props.get("imgtick_0").vw.setLeft((int)(0.20600000000000002*width));
props.get("imgtick_0").vw.setWidth((int)((0.20600000000000002*width + 0.07200000000000001*width) - ((0.20600000000000002*width))));

props.get("imgtick_0").vw.setTop((int)(0.19399999999999998*height));
props.get("imgtick_0").vw.setHeight((int)((0.19399999999999998*height +0.10400000000000001*height) - ((0.19399999999999998*height))));
 
 props.get("imgtick_1").vw.setLeft((int)(0.20600000000000002*width));
props.get("imgtick_1").vw.setWidth((int)((0.20600000000000002*width + 0.07200000000000001*width) - ((0.20600000000000002*width))));

props.get("imgtick_1").vw.setTop((int)(0.336*height));
props.get("imgtick_1").vw.setHeight((int)((0.336*height +0.10400000000000001*height) - ((0.336*height))));

props.get("imgtick_2").vw.setLeft((int)(0.20600000000000002*width));
props.get("imgtick_2").vw.setWidth((int)((0.20600000000000002*width + 0.07200000000000001*width) - ((0.20600000000000002*width))));

props.get("imgtick_2").vw.setTop((int)(0.478*height));
props.get("imgtick_2").vw.setHeight((int)((0.478*height +0.10400000000000001*height) - ((0.478*height))));

props.get("imgtick_3").vw.setLeft((int)(0.20600000000000002*width));
props.get("imgtick_3").vw.setWidth((int)((0.20600000000000002*width + 0.07200000000000001*width) - ((0.20600000000000002*width))));

props.get("imgtick_3").vw.setTop((int)(0.62*height));
props.get("imgtick_3").vw.setHeight((int)((0.62*height +0.10400000000000001*height) - ((0.62*height))));

// imgtick_4 to imgtick_7 repeat the same four row tops in a second column, starting at 0.451 of
// the width.
props.get("imgtick_4").vw.setLeft((int)(0.451*width));
props.get("imgtick_4").vw.setWidth((int)((0.451*width + 0.07200000000000001*width) - ((0.451*width))));

props.get("imgtick_4").vw.setTop((int)(0.19399999999999998*height));
props.get("imgtick_4").vw.setHeight((int)((0.19399999999999998*height +0.10400000000000001*height) - ((0.19399999999999998*height))));

props.get("imgtick_5").vw.setLeft((int)(0.451*width));
props.get("imgtick_5").vw.setWidth((int)((0.451*width + 0.07200000000000001*width) - ((0.451*width))));

props.get("imgtick_5").vw.setTop((int)(0.336*height));
props.get("imgtick_5").vw.setHeight((int)((0.336*height +0.10400000000000001*height) - ((0.336*height))));

props.get("imgtick_6").vw.setLeft((int)(0.451*width));
props.get("imgtick_6").vw.setWidth((int)((0.451*width + 0.07200000000000001*width) - ((0.451*width))));

props.get("imgtick_6").vw.setTop((int)(0.478*height));
props.get("imgtick_6").vw.setHeight((int)((0.478*height +0.10400000000000001*height) - ((0.478*height))));

props.get("imgtick_7").vw.setLeft((int)(0.451*width));
props.get("imgtick_7").vw.setWidth((int)((0.451*width + 0.07200000000000001*width) - ((0.451*width))));

props.get("imgtick_7").vw.setTop((int)(0.62*height));
props.get("imgtick_7").vw.setHeight((int)((0.62*height +0.10400000000000001*height) - ((0.62*height))));
}
}
