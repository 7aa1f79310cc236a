package com.weldelia.kiddosinsupermarket;

import anywheresoftware.b4a.BA;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;

import com.github.calvirel.particleview.Particle;
import com.github.calvirel.particleview.ParticleSystem;

/**
 * Coloured stars and circles that circle a point at a given radius, turning as they go. They fade
 * in on Show and fade out on Dismiss; when the fade-out has ended, <prefix>_OnDismissEnd is raised
 * on the listener module. The fade-out is timed on the main thread, so the event does not depend on
 * frames being drawn; the particle system only computes the looks.
 */
public class spinnerparticlesystem {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.sylavio.particleview.Amir_ParticleView _mview = null;
public int _mradius = 0;
public Object _mmodule = null;
public String _mprefix = "";
public float _mcx = 0f;
public float _mcy = 0f;
public boolean _mshowing = false;
public boolean _mdismissing = false;
public long _mshownat = 0L;
public long _mdismissedat = 0L;
public double _mangle = 0;
public java.util.List<Bitmap> _mtextures = null;
public java.util.List<Particle> _mparticles = null;
public static final int _particle_count = 12;
public static final int _texture_size = 64;
public static final int _fadein_ms = 300;
public static final int _fadeout_ms = 500;
/** Orbit speed of the ring, degrees per second. */
public static final double _orbit_speed = 60;
/** Turning speed of each particle, degrees per second. */
public static final double _spin_speed = 180;
public String  _initialize(anywheresoftware.b4a.BA _ba,com.sylavio.particleview.Amir_ParticleView _view,int _radius) throws Exception{
ba = _ba;
_mview = _view;
_mradius = _radius;
// Textures are drawn once per instance; a later initialize reuses them but builds new particles
// for the new radius.
if (_mtextures == null) {
_mtextures = _createtextures();};
// Each particle is about a quarter of the radius wide; the index picks its texture in turn.
int _size = Math.max(8, _mradius / 4);
_mparticles = new java.util.ArrayList<Particle>();
for (int _i = 0; _i < _particle_count; _i++) {
// With 12 particles and 4 textures, each texture is used three times, in turn.
_mparticles.add(new Particle(_size, _size, 0f, 0f, _i % _mtextures.size()));
}
_mview.SetTextureAtlasFactory2(_mtextures, _texture_size, _texture_size);
_mview.SetParticleSystem(new SpinnerSystem());
return "";
}
public String  _setlistener(Object _module,String _prefix) throws Exception{
_mmodule = _module;
_mprefix = _prefix;
return "";
}
public String  _show(float _cx,float _cy) throws Exception{
// A new Show supersedes a fade-out still running: its end event is dropped, so it cannot stop
// the effect that starts now.
BA.handler.removeCallbacks(_dismissend);
_mcx = _cx;
_mcy = _cy;
// The ring restarts at angle 0 and fades in again from zero alpha.
_mangle = 0;
_mshownat = SystemClock.uptimeMillis();
_mshowing = true;
_mdismissing = false;
return "";
}
public String  _dismiss() throws Exception{
// Nothing to do when not shown or already fading out; the view is not touched, so this is safe
// after the view was removed.
if (!_mshowing || _mdismissing) {
if (true) return "";};
_mdismissing = true;
_mdismissedat = SystemClock.uptimeMillis();
// Timed from the same moment as _mdismissedat, so the event comes just as update's fade reaches
// zero.
BA.handler.postDelayed(_dismissend, _fadeout_ms);
return "";
}
public final Runnable _dismissend = new Runnable() {
@Override
public void run() {
_mshowing = false;
_mdismissing = false;
if (_mmodule != null) {
// Raised delayed, so the listener's prefix_OnDismissEnd runs after this runnable has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba, _mmodule, _mprefix + "_OnDismissEnd");}
}
};
public java.util.List<Bitmap> _createtextures() throws Exception{
java.util.List<Bitmap> _list = new java.util.ArrayList<Bitmap>();
_list.add(_createstar(0xFFFFD54F));
_list.add(_createstar(0xFFFF80AB));
_list.add(_createstar(0xFF80D8FF));
_list.add(_createcircle(0xFFB9F6CA));
return _list;
}
public Bitmap _createstar(int _color) throws Exception{
Bitmap _bmp = Bitmap.createBitmap(_texture_size, _texture_size, Bitmap.Config.ARGB_8888);
Canvas _cvs = new Canvas(_bmp);
Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
_paint.setColor(_color);
float _c = _texture_size / 2f;
float _outer = _c - 2;
float _inner = _outer * 0.45f;
Path _path = new Path();
// Ten points alternate between outer radius 30 and inner radius 13.5, 36 degrees apart, starting
// at the top (-90 degrees).
for (int _i = 0; _i < 10; _i++) {
double _a = Math.PI * _i / 5 - Math.PI / 2;
float _r = _i % 2 == 0 ? _outer : _inner;
float _x = _c + (float) (_r * Math.cos(_a));
float _y = _c + (float) (_r * Math.sin(_a));
if (_i == 0) {
_path.moveTo(_x, _y);}
else {
_path.lineTo(_x, _y);};
}
_path.close();
_cvs.drawPath(_path, _paint);
return _bmp;
}
public Bitmap _createcircle(int _color) throws Exception{
Bitmap _bmp = Bitmap.createBitmap(_texture_size, _texture_size, Bitmap.Config.ARGB_8888);
Canvas _cvs = new Canvas(_bmp);
Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
float _c = _texture_size / 2f;
_paint.setColor(_color);
// A coloured disc of radius 22.4 with a white centre of radius 9.6 (texture 64, centre 32).
_cvs.drawCircle(_c, _c, _c * 0.7f, _paint);
_paint.setColor(0xFFFFFFFF);
_cvs.drawCircle(_c, _c, _c * 0.3f, _paint);
return _bmp;
}

// The particle system given to the view. ParticleView calls it on the main thread once per frame.
public class SpinnerSystem implements ParticleSystem {
    @Override
    public int getMaxCount() {
        return _particle_count;
    }

    @Override
    public java.util.List<Particle> update(double deltaMillis) {
        if (!_mshowing)
            return java.util.Collections.emptyList();
        long now = SystemClock.uptimeMillis();
        // Example: 150 ms after Show alpha is 0.5; 250 ms into a fade-out, alpha is halved.
        float alpha = Math.min(1f, (now - _mshownat) / (float) _fadein_ms);
        if (_mdismissing)
            alpha *= Math.max(0f, 1f - (now - _mdismissedat) / (float) _fadeout_ms);
        // At 60 degrees per second, one full orbit takes 6 seconds.
        _mangle += _orbit_speed * deltaMillis / 1000;
        for (int i = 0; i < _mparticles.size(); i++) {
            Particle p = _mparticles.get(i);
            // The particles are spaced 30 degrees apart (360 / 12).
            double a = Math.toRadians(_mangle + 360.0 * i / _mparticles.size());
            p.setX(_mcx + (float) (_mradius * Math.cos(a)));
            p.setY(_mcy + (float) (_mradius * Math.sin(a)));
            // Spin is three times the orbit angle (180 / 60), wrapped to 0–360; even and odd
            // particles turn opposite ways.
            float spin = (float) ((_mangle * _spin_speed / _orbit_speed) % 360);
            p.setRotation(i % 2 == 0 ? spin : -spin);
            p.setAlpha(alpha);
        }
        // The same particle objects are returned every frame and changed in place.
        return _mparticles;
    }
}
}
