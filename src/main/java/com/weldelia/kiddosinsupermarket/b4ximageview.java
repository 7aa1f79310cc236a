package com.weldelia.kiddosinsupermarket;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import android.view.View;
import android.widget.ImageView;

/**
 * Custom view made by the layout loader (layout "b4ximageview"): an image view filling the base
 * panel, whose Tag is this instance so that the bakery finds it among the panel's views. Load shows
 * an image fitted into the view, keeping its proportions.
 */
public class b4ximageview {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public Object _mcallback = null;
public String _meventname = "";
public PanelWrapper _mbase = null;
public ImageViewWrapper _iv = null;

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (PanelWrapper) _base;
_mbase.setTag(this);
_iv = new ImageViewWrapper();
// An empty event name: the image view raises no events of its own.
_iv.Initialize(ba, "");
_iv.getObject().setScaleType(ImageView.ScaleType.FIT_CENTER);
// Placed at 0,0 with the base panel's size as it is when the layout is created.
_mbase.AddView((View) _iv.getObject(), 0, 0, _mbase.getWidth(), _mbase.getHeight());
return "";
}
public String  _load(String _dir,String _filename) throws Exception{
// LoadBitmapSample decodes the file sampled near the view's size, so a large poster does not need
// full-size memory; FIT_CENTER then fits it. Only valid after _designercreateview has run.
_iv.getObject().setImageBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_dir, _filename, _mbase.getWidth(), _mbase.getHeight()).getObject());
return "";
}
}
