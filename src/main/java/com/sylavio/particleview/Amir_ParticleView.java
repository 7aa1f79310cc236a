/*
 * Presents a ParticleView as a panel to the BA runtime and lets scripts supply its texture atlas
 * and particle system. innerInitialize builds the view, and the later view methods cast
 * getObject() back to ParticleView, so they need it to have run. SetParticleSystem2 routes the
 * view's callbacks to script event subs, and a lazily created Random backs four random helpers.
 */
package com.sylavio.particleview;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.github.calvirel.particleview.Particle;
import com.github.calvirel.particleview.ParticleSystem;
import com.github.calvirel.particleview.ParticleView;
import com.github.calvirel.particleview.SimpleTextureAtlasPacker;
import com.github.calvirel.particleview.TextureAtlas;
import com.github.calvirel.particleview.TextureAtlasFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@BA.Author("ExampleAuthor")
@BA.ShortName("Amir_ParticleView")
@BA.Version(1.02f)
public class Amir_ParticleView extends PanelWrapper {
     public Amir_ParticleView(){
    }
    @Override
    public void Initialize(BA ba, String EventName) {
        super.Initialize(ba, EventName);
    }
     /**
      * Passes true for keepOldObject whatever the argument is, so the base initialization is told
      * to keep the ParticleView set just above.
      */
     public void innerInitialize(final BA ba, String EventName, boolean keepOldObject) {
        setObject( new ParticleView(ba.context));
         super.innerInitialize(ba, EventName, true);
     }
    public void SetTextureAtlasFactory(TextureAtlasFactory textureAtlasFactory) {
        ( (ParticleView) getObject()).setTextureAtlasFactory(textureAtlasFactory);
    }
    /**
     * Packs the bitmaps once, at this call, and the anonymous factory returns that same atlas
     * every time it is asked.
     */
    public  void SetTextureAtlasFactory2( final List bitmaps,final  int targetWidth, final int targetHeight){
        final TextureAtlas textureAtlas = new SimpleTextureAtlasPacker().pack(bitmaps, targetWidth, targetHeight);
         ( (ParticleView) getObject()).setTextureAtlasFactory(new TextureAtlasFactory() {
            @Override
            public TextureAtlas createTextureAtlas() {
                return textureAtlas;
            }
        });
    }

    public void SetParticleSystem(ParticleSystem particleSystem) {
        ( (ParticleView) getObject()).setParticleSystem(particleSystem);
    }
    /**
     * Sub names are built from the lowercased event name, so with EventName "Fx" the calls go to
     * fx_getmaxcount and fx_onupdate, and tag is passed as the last argument.
     */
    public void SetParticleSystem2(final BA ba,String EventName,final Object tag) {
        final  String lowerEventName=EventName.toLowerCase(BA.cul);
        ( (ParticleView) getObject()).setParticleSystem(new ParticleSystem() {
            @Override
            public int getMaxCount() {
                if (ba.subExists(lowerEventName+"_getmaxcount")) {
                    Object result =ba.raiseEvent(this,lowerEventName+"_getmaxcount",tag);
                   // A missing sub or a null result gives 0, and a non-null result that is not an
                   // Integer makes the int cast throw ClassCastException.
                   if(result!=null)
                       return (int)result;
                }
                return 0;
            }

            @Override
            public List<? extends Particle> update(double deltaMillis) {
                if (ba.subExists(lowerEventName+"_onupdate")) {
                    Object result =ba.raiseEvent(this,lowerEventName+"_onupdate",deltaMillis,tag);
                    // A script List wrapper is unwrapped to its inner java.util.List, and any
                    // other non-null result is cast as it is. A missing sub or a null result gives
                    // a new empty list.
                    if(result!=null&&result instanceof anywheresoftware.b4a.objects.collections.List) {
                        return (List<? extends Particle>) ((anywheresoftware.b4a.objects.collections.List) result).getObject();
                    }else if(result!=null) {
                        return (List<? extends Particle>) result;
                    }
                }
                return new ArrayList<>();
            }
        });
    }
    public void StartRendering() {
         ( (ParticleView) getObject()).startRendering();
    }

    public void StopRendering() {
        ( (ParticleView) getObject()).stopRendering();
    }

    /**
     * Shared by the random helpers and created by whichever of them runs first.
     */
    Random random = null;

    public float getRandomFloat() {
        if (random == null) {
            random = new Random();
        }
        return random.nextFloat();
    }

    public boolean getRandomBoolean() {
        if (random == null) {
            random = new Random();
        }
        return random.nextBoolean();
    }

    public float getRandomInt() {
        if (random == null) {
            random = new Random();
        }
        return random.nextInt();
    }

    public float RandomInt2(int border) {
        if (random == null) {
            random = new Random();
        }
        // Returns 0 to border minus one, so border 10 gives 0 to 9. A border of zero or less makes
        // nextInt throw IllegalArgumentException.
        return random.nextInt(border);
    }
    public String getAbout() {
        return "ExampleAuthor";
    }
}
