package com.weldelia.kiddosinsupermarket;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import android.view.MotionEvent;
import android.view.View;

/**
 * A panel that a child drags with a finger inside its parent panel and drops into docking areas.
 * Events are raised on the module of the BA given to Initialize, each under the full sub name given
 * to its setter (a name with no sub is ignored):
 * dock (window, RectWrapper) on a release whose centre lies in a docking area; undock (window) when a
 * docked window is dragged out of its area; enter-dock (window, RectWrapper) when the centre enters an
 * area during a drag; move (window) on every step of a drag; stick (window, side 0 left, 1 top,
 * 2 right, 3 bottom) when a release left less than stillvisible px inside the parent and the window
 * was pulled back; After_Move (window) after a release outside every area.
 * Moving, hiding or closing the window from code drops its docked state without an undock event.
 */
public class clsfloatingwindow {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _pnl = null;
public PanelWrapper _parent = null;
public Object _mmodule = null;
public int _stillvisible = 0;
public int _touchslop = 0;
public String _ondock = "";
public String _onundock = "";
public String _onenterdock = "";
public String _onstick = "";
public String _onmove = "";
public java.util.List<CanvasWrapper.RectWrapper> _dockareas = null;
/** The area the window is docked in, or null. */
public CanvasWrapper.RectWrapper _dockedrect = null;
/** The area the window's centre was in at the last drag step, or null. */
public CanvasWrapper.RectWrapper _enteredrect = null;
public boolean _enablemove = true;
public boolean _resizeafterdock = true;
public boolean _titlebar = false;
public boolean _closed = false;
public Object _tag = null;
public int _tag2 = 0;
public int _docknum = 0;
public boolean _dragging = false;
public float _downx = 0f;
public float _downy = 0f;
public float _lastx = 0f;
public float _lasty = 0f;

public String  _initialize(BA _ba,PanelWrapper _parentpanel,int _left,int _top,int _width,int _height,Object _module) throws Exception{
ba = _ba;
_parent = _parentpanel;
_mmodule = _module;
_stillvisible = 0;
_touchslop = 0;
_ondock = "";
_onundock = "";
_onenterdock = "";
_onstick = "";
_onmove = "";
_dockareas = new java.util.ArrayList<CanvasWrapper.RectWrapper>();
_dockedrect = null;
_enteredrect = null;
_enablemove = true;
_resizeafterdock = true;
_titlebar = false;
_closed = false;
_tag = null;
_tag2 = 0;
_docknum = 0;
_dragging = false;
_pnl = new PanelWrapper();
_pnl.Initialize(ba, "");
_parent.AddView((View) _pnl.getObject(), _left, _top, _width, _height);
final View _view = (View) _pnl.getObject();
// onTouch cannot throw checked exceptions, so they are rethrown unchecked.
_view.setOnTouchListener(new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // Raw coordinates do not change when the panel moves under the finger, so each step is
            // measured against a fixed frame.
            return _pnl_touch(v, event.getActionMasked(), event.getRawX(), event.getRawY());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
});
return "";
}
/** Drag handling; x and y are screen coordinates, so only their changes are used. */
public boolean  _pnl_touch(View _view,int _action,float _x,float _y) throws Exception{
// A panel left behind by a new Initialize or Close no longer belongs to this window.
if (!_isalive(_view) || !_enablemove) {
_dragging = false;
return false;
}
switch (_action) {
case MotionEvent.ACTION_DOWN:
// A down only records the start. A drag begins once the finger leaves the slop square: with slop
// 10 and down at (100,100), (105,108) is still a tap and (112,100) starts the drag. With slop 0,
// any move starts it.
_dragging = false;
_downx = _x;
_downy = _y;
return true;
case MotionEvent.ACTION_MOVE:
if (!_dragging) {
if (Math.abs(_x - _downx) < _touchslop && Math.abs(_y - _downy) < _touchslop) {
return true;}
_dragging = true;
// The first step is measured from the down point, so the window catches up on the slop: at
// (112,100) it moves 12 px.
_lastx = _downx;
_lasty = _downy;
// Seeded with the current area, so a drag that starts inside an area raises no enter-dock for it.
_enteredrect = _findarea();
_pnl.BringToFront();
}
// The window goes from where it is now: other code may have moved it since the last step.
int _dx = Math.round(_x - _lastx);
int _dy = Math.round(_y - _lasty);
_lastx += _dx;
_lasty += _dy;
_pnl.SetLayout(_pnl.getLeft() + _dx, _pnl.getTop() + _dy, _pnl.getWidth(), _pnl.getHeight());
_raise(_onmove, this);
// A handler may close or reinitialize the window; from then on this view no longer belongs to it.
if (!_isalive(_view)) {
return true;}
// Undocking happens during the drag, as soon as the centre leaves the area, without waiting for
// the release.
if (_dockedrect != null && !_centrein(_dockedrect)) {
_dockedrect = null;
_raise(_onundock, this);
if (!_isalive(_view)) {
return true;}
}
CanvasWrapper.RectWrapper _area = _findarea();
// Raised only on a change into an area. Passing through no area resets it, so coming back to the
// same area raises it again.
boolean _entered = _area != null && _area != _enteredrect;
_enteredrect = _area;
if (_entered) {
_raise(_onenterdock, this, _area);}
return true;
case MotionEvent.ACTION_UP:
case MotionEvent.ACTION_CANCEL:
// A tap that never became a drag does nothing on release.
if (!_dragging) {
return true;}
_dragging = false;
_enteredrect = null;
_release(_view);
return true;
}
return true;
}
public String  _release(View _view) throws Exception{
// Still inside the area it is docked in: it stays docked, nothing happened.
if (_dockedrect != null) {
return "";}
CanvasWrapper.RectWrapper _area = _findarea();
if (_area != null) {
_dockedrect = _area;
if (_resizeafterdock) {
// Areas are half-open (see _centrein), so right - left is the exact width.
_pnl.SetLayout(_area.left, _area.top, _area.right - _area.left, _area.bottom - _area.top);}
_raise(_ondock, this, _area);
return "";
}
_stick(_view);
if (!_isalive(_view)) {
return "";}
// Raised under this fixed name, not a setter's, and after any stick event.
_raise("After_Move", this);
return "";
}
/** Pulls the window back so that at least stillvisible px of it stay inside the parent. */
public String  _stick(View _view) throws Exception{
int _l = _pnl.getLeft();
int _t = _pnl.getTop();
int _w = _pnl.getWidth();
int _h = _pnl.getHeight();
int _pw = _parent.getWidth();
int _ph = _parent.getHeight();
// A window smaller than stillvisible only has to stay fully inside. With stillvisible 50, width
// 200 and parent width 800: left -180 becomes -150 (side 0), left 780 becomes 750 (side 2).
int _minx = Math.min(_stillvisible, _w);
int _miny = Math.min(_stillvisible, _h);
int _side = -1;
if (_l + _w < _minx) {
_l = _minx - _w;
_side = 0;
} else if (_l > _pw - _minx) {
_l = _pw - _minx;
_side = 2;
}
if (_t + _h < _miny) {
_t = _miny - _h;
// Both axes are corrected, but when both needed it the horizontal side is the one reported.
if (_side == -1) _side = 1;
} else if (_t > _ph - _miny) {
_t = _ph - _miny;
if (_side == -1) _side = 3;
}
if (_side == -1) {
return "";}
_pnl.SetLayout(_l, _t, _w, _h);
_raise(_onstick, this, Integer.valueOf(_side));
return "";
}
/** The first docking area that holds the window's centre (parent coordinates), or null. */
public CanvasWrapper.RectWrapper  _findarea() throws Exception{
for (CanvasWrapper.RectWrapper _r : _dockareas) {
if (_centrein(_r)) {
return _r;}
}
return null;
}
public boolean  _centrein(CanvasWrapper.RectWrapper _r) throws Exception{
// Integer halves: a 101 px wide window at left 0 has its centre at 50.
int _cx = _pnl.getLeft() + _pnl.getWidth() / 2;
int _cy = _pnl.getTop() + _pnl.getHeight() / 2;
// Half-open: a centre on an area's right or bottom edge is outside it, so two touching areas never
// both hold it.
return _cx >= _r.left && _cx < _r.right && _cy >= _r.top && _cy < _r.bottom;
}
public boolean  _isalive(View _view) throws Exception{
// Compares against the very view whose listener fired, so the old panel's touches are ignored
// after a new Initialize or Close.
return !_closed && _pnl != null && _pnl.getObject() == _view;
}
public void  _raise(String _sub,Object... _args) throws Exception{
// A missing sub or an empty name raises nothing. The name is lower-cased before raising, whatever
// case the setter was given.
if (_sub.length() > 0 && ba.subExists(_sub)) {
ba.raiseEvent(null, _sub.toLowerCase(BA.cul), _args);}
}
public String  _enabletitlebar(boolean _enabled) throws Exception{
// There is no title bar: the whole panel is the handle. The flag is only kept.
_titlebar = _enabled;
return "";
}
public String  _setonsticklistener(String _sub) throws Exception{
_onstick = _sub;
return "";
}
public String  _setonenterdockarealistener(String _sub) throws Exception{
_onenterdock = _sub;
return "";
}
public String  _setondocklistener(String _sub) throws Exception{
_ondock = _sub;
return "";
}
public String  _setonundocklistener(String _sub) throws Exception{
_onundock = _sub;
return "";
}
public String  _setonmovelistener(String _sub) throws Exception{
_onmove = _sub;
return "";
}
public String  _setbackground(android.graphics.drawable.Drawable _drawable) throws Exception{
_pnl.setBackground(_drawable);
return "";
}
public String  _setenableresizeafterdock(boolean _enabled) throws Exception{
_resizeafterdock = _enabled;
return "";
}
public String  _setenablemove(boolean _enabled) throws Exception{
_enablemove = _enabled;
// A drag in progress stops; further touches are refused in _pnl_touch until moving is enabled
// again.
if (!_enabled) {
_dragging = false;}
return "";
}
public String  _settag(Object _value) throws Exception{
_tag = _value;
return "";
}
public Object  _gettag() throws Exception{
return _tag;
}
public String  _settag2(int _value) throws Exception{
_tag2 = _value;
return "";
}
public int  _gettag2() throws Exception{
return _tag2;
}
public String  _setdocknum(int _value) throws Exception{
_docknum = _value;
return "";
}
public int  _getdocknum() throws Exception{
return _docknum;
}
public String  _adddockingarea(CanvasWrapper.RectWrapper _rect) throws Exception{
// The wrapper itself is kept, so the dock event hands the caller's own object back.
_dockareas.add(_rect);
return "";
}
public String  _resize(int _width,int _height) throws Exception{
_pnl.SetLayout(_pnl.getLeft(), _pnl.getTop(), _width, _height);
return "";
}
/** Every caller passes True as the third argument; a move from code always leaves the window undocked, silently. */
public String  _move(int _left,int _top,boolean _undock) throws Exception{
_pnl.SetLayout(_left, _top, _pnl.getWidth(), _pnl.getHeight());
_dockedrect = null;
return "";
}
public PanelWrapper  _aspanel() throws Exception{
return _pnl;
}
public int  _gettop() throws Exception{
return _pnl.getTop();
}
public int  _getwidth() throws Exception{
return _pnl.getWidth();
}
public int  _getheight() throws Exception{
return _pnl.getHeight();
}
public String  _hide() throws Exception{
_pnl.setVisible(false);
// The docked state is dropped silently, with no undock event.
_dockedrect = null;
_dragging = false;
return "";
}
public String  _close() throws Exception{
// _closed makes _isalive false even if touches still reach the removed panel.
_pnl.RemoveView();
_closed = true;
_dockedrect = null;
_dragging = false;
return "";
}
}
