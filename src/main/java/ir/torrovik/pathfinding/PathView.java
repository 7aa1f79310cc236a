/*
 * Lets the user draw freehand strokes and checks whether each finished stroke joins two matching
 * regions of a target pattern. Touch down starts a Path with a random or cycling pen color, moves
 * extend it, and lifting redraws just that stroke onto an offscreen bitmap, which validate scales
 * to the pattern size and compares cell by cell against the pattern on a worker thread. A stroke
 * covering exactly two non-background cell colors paired with addMatch raises onMatch unless both
 * colors matched before; any other stroke is removed. setTarget must come before a stroke ends or
 * setBackgroundMask is called.
 */
package ir.torrovik.pathfinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PathView extends View {

    /**
     * Strokes in drawing order; colors holds each stroke's color at the same index, so both lists
     * are added to and removed from together.
     */
    private List<Path> paths;
    /**
     * Offscreen bitmap the size of the view, where updateResult renders only the newest stroke for
     * validate.
     */
    private Bitmap drawB;
    private List<Integer> colors;
    /**
     * Colors handed out in turn through colorCounter when random colors are off.
     */
    private int [] penColors={Color.BLACK};
    /**
     * While drawSingle is set, onDraw renders only the stroke at drawTarget.
     */
    private boolean drawSingle=false;
    private int drawTarget=0;
    private DataReader.PatternData target;
    private boolean useRandomColors=true;
    /**
     * Pairs colors both ways, so a lookup from either color of a pair finds the other.
     */
    private HashMap<Integer,Integer>cMap=new HashMap<>();
    /**
     * Cell value treated as background: a palette index plus one, or 0 when unset.
     */
    int backgroundMask=0;
    /**
     * RGB distance below which a drawn pixel counts as the stroke's color.
     */
    int  threshold=10;


    /**
     * Colors from matches already reported; emptied by clear.
     */
    List<Integer>matchedBefore=new ArrayList<>();
    public PathView(Context context) {
        this(context,null);
    }

    public void setUseRandomColors(boolean useRandomColors) {
        this.useRandomColors = useRandomColors;
    }

    public void setPenColors(int[] penColors) {
        // Choosing pen colors turns random colors off; setUseRandomColors(true) turns them back
        // on.
        this.useRandomColors=false;
        this.penColors = penColors;
    }


    public void addMatch(int c1,int c2){
        cMap.put(c1,c2);
        cMap.put(c2,c1);
    }


    public void setTarget(DataReader.PatternData target) {
        this.target = target;
    }

    private Canvas testCanvas;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old bitmap is recycled and a new one made at the new size, so pixels line up with
        // the view.
        if(drawB!=null && !drawB.isRecycled()){
            drawB.recycle();
        }
        drawB=Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        testCanvas=new Canvas(drawB);
    }

    public void setPenSize(int size){
        mPaint.setStrokeWidth(size);
    }



    /**
     * Number of pen-colored strokes started, taken modulo penColors.length to pick the next color.
     */
    int colorCounter=0;

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(20f);
        paths=new ArrayList<>();
        colors=new ArrayList<>();
    }
    private Paint mPaint=new Paint();
    @Override
    protected void onDraw(Canvas canvas) {
        if(!drawSingle) {
            for (Path p : paths) {
                // we set the paint color for this path
                mPaint.setColor(colors.get(paths.indexOf(p)));
                // we finally draw the Path to the canvas
                canvas.drawPath(p, mPaint);
            }
        }else{
            // Single mode draws only the newest stroke, for the offscreen check.
            mPaint.setColor(colors.get(drawTarget));
            canvas.drawPath(paths.get(drawTarget), mPaint);
        }

        super.onDraw(canvas);
    }

    public void clear(){
        matchedBefore.clear();
        paths.clear();
        colors.clear();
        invalidate();
    }


    public void setListener(onMatchListener listener) {
        this.listener = listener;
    }

    onMatchListener listener;

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setBackgroundMask(int c){
        // Stores the palette position plus one to match cell values, so the palette's third color
        // gives 3; a color missing from the palette gives 0, which validate already ignores.
        backgroundMask=target.colors.indexOf(c)+1;
    }

    // Checks in the background whether the last path connects exactly two matching target colors;
    // otherwise the path is dropped.
    private void validate(){
        // The stroke, its colour and its pixels are taken on the UI thread, before a next stroke redraws them.
        final Path path=paths.get(drawTarget);
        // Scaling to the pattern's width and height makes pixel i line up with cell i; filtering
        // is off so neighboring colors are not blended.
        final Bitmap drawBCopy=Bitmap.createScaledBitmap(drawB,target.w,target.h,false);
        final int color=colors.get(drawTarget);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int [] shrunkBitmapPixels=new int[drawBCopy.getWidth()*drawBCopy.getHeight()];
                Set<Integer> targetColors=new HashSet<>();
                drawBCopy.getPixels(shrunkBitmapPixels,0,drawBCopy.getWidth(),0,0,drawBCopy.getWidth(), drawBCopy.getHeight());
                for(int i=0;i<target.data.length;i++){
                    byte maskedIndex=target.data[i];
                    // Adds the cell value where the pixel is near the stroke color, else 0; a
                    // matching pixel over cell 3 adds 3, any other pixel adds 0.
                    targetColors.add(maskedIndex*isColor(color,shrunkBitmapPixels[i],threshold));
                }
                List<Integer>targetColorsList=new ArrayList<>(targetColors);
                // Background and empty cells are dropped, leaving only the regions the stroke
                // touched; exactly two must remain.
                targetColorsList.remove(Integer.valueOf(backgroundMask));
                targetColorsList.remove(Integer.valueOf(0));
                boolean result=targetColorsList.size()==2;
                int c1=0,c2=0;
                if(result){
                    // Cell values are palette index plus one, so value 1 maps to colors.get(0).
                    c1= target.colors.get(targetColorsList.get(0)-1);
                    c2=target.colors.get(targetColorsList.get(1)-1);
                    Integer match=cMap.get(c1);
                    result=match!=null && match.equals(c2);
                }

                // Skipped when both colors already appear in earlier matches, even if they came
                // from different pairs.
                boolean already=matchedBefore.contains(c1) && matchedBefore.contains(c2);

                if(result && !already){
                    {
                        matchedBefore.add(c1);
                        matchedBefore.add(c2);
                        int first=c1;
                        int second=c2;
                        // post runs the listener on the UI thread.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onMatch(first,second);
                            }
                        });
                    }
                }else{
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The rejected stroke is removed on the UI thread that draws and adds strokes; a
                            // stroke begun since may follow it, and a clear may have removed it already.
                            int i=paths.indexOf(path);
                            if(i>=0) {
                                paths.remove(i);
                                colors.remove(i);
                                // Steps the pen color counter back so the next stroke reuses the rejected
                                // stroke's color; a random color never moved it on.
                                if(!useRandomColors) colorCounter--;
                            }
                            invalidate();
                        }
                    });
                }
            }
        }).start();

    }

    // Returns 1 when the two colors are closer than the threshold, 0 otherwise or for transparent pixels.
    private static int isColor(int color,int other,int threshold){
        // A fully transparent pixel is 0 in ARGB, meaning nothing was drawn there.
        if(other==0){
            return 0;
        }
        int r1=Color.red(other);
        int g1=Color.green(other);
        int b1=Color.blue(other);
        int r2=Color.red(color);
        int g2=Color.green(color);
        int b2=Color.blue(color);
        int r=r2-r1;
        int g=g2-g1;
        int b=b2-b1;
        // Euclidean RGB distance with alpha ignored; colors differing by 6 in red and 8 in green
        // are 10 apart, which fails the default threshold of 10 because the test is strict.
        double distance= Math.sqrt(r*r+g*g+b*b);
        return distance<threshold?1:0;
    }


    /**
     * Renders the newest stroke alone onto the offscreen bitmap: MULTIPLY with transparent clears
     * it, draw calls onDraw in single mode, and normal drawing is restored before validation.
     */
    private void updateResult() {
        drawSingle=true;
        // validate reads drawTarget, so it is set before validate runs.
        drawTarget=(paths.size()-1);
        testCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
        draw(testCanvas);
        drawSingle=false;
        validate();
    }

    interface onMatchListener{
        void onMatch(int c1,int c2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // when ACTION_DOWN start touch according to the x,y values
                Path p=new Path();
                p.moveTo(event.getX(), event.getY());
                paths.add(p);
                if(useRandomColors) {
                    // Each channel is an integer from 0 to 255.
                    colors.add(Color.rgb((int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256)));
                }else{
                    int c=colorCounter;
                    // Wraps around the pen colors; with three colors, counter 4 picks index 1.
                    if(c>=penColors.length){
                        c=c%penColors.length;
                    }
                    colors.add(penColors[c]);
                    colorCounter++;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // when ACTION_MOVE move touch according to the x,y values
                if(!paths.isEmpty()) {
                    // Extends the newest stroke to the touch point and redraws.
                    paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger ends the stroke and starts its check.
                updateResult();
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

}
