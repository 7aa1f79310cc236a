/*
 * Exposes a Particle to the BA runtime through an object wrapper, and each getter and setter
 * forwards to the wrapped instance. Initialize must run first, because every other method
 * dereferences getObject(), which holds nothing until Initialize calls setObject.
 */
package com.sylavio.particleview;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.github.calvirel.particleview.Particle;

@BA.ShortName("Amir_Particle")
public class Amir_Particle extends AbsObjectWrapper<Particle> {
    public Amir_Particle(){}
    public void Initialize(
    int targetWidth,
    int targetHeight,
    float x,
    float y,
    int textureIndex
    ){
        Particle particle=new Particle( targetWidth,targetHeight,x,y,textureIndex);
        setObject(particle);
    }
    public float getWidth(){
        return getObject().getWidth();
    }
    public float getHeight(){
        return getObject().getHeight();
    }
    public float getX(){
        return getObject().getX();
    }
    public float getY(){
        return getObject().getY();
    }
    public float getRotation(){
        return getObject().getRotation();
    }
    public float getAlpha(){
        return getObject().getAlpha();
    }
    public int getTextureIndex(){
        return getObject().getTextureIndex();
    }
    /**
     * The float is cast to int, which truncates toward zero, so 12.9 becomes 12 and -0.5 becomes
     * 0; setHeight below does the same.
     */
    public void setWidth(float width){
         getObject().setWidth((int)width);
    }
    public void setHeight(float height){
         getObject().setHeight((int)height);
    }
    public void setX(float x){
        getObject().setX(x);
    }
    public void setY(float y){
        getObject().setY(y);
    }
    public void setRotation(float rotation){
        getObject().setRotation(rotation);
    }
    /**
     * Takes a short, so values above 32767 cannot be passed through here even though
     * getTextureIndex returns an int.
     */
    public void setTextureIndex(short textureIndex){
        getObject().setTextureIndex(textureIndex);
    }
    public void setAlpha(float alpha){
        getObject().setAlpha(alpha);
    }
    //Tag you can set and use for your own purpose.
    public void setTag(Object tag){
        // Kept on the particle's public TAG field rather than in the wrapper.
        getObject().TAG=tag;
    }
    public Object getTag(){
        return getObject().TAG;
    }
}
