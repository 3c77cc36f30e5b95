/*
 * Finds where the infinite line through the first two points meets the line through the last two,
 * using the determinant form of line-line intersection, and uses that point to test, join or trim
 * segments. Most methods write the point into the static mains.px and mains.py before reading it
 * back, so those shared fields hold the last computed point; getIntersect only returns it. The
 * join and trim methods then edit an element of mains.traverseList at a given index, while their
 * fake flags let a caller test the outcome without changing the list.
 */
package pelraro.coordinate_plot_free.coordinateplot;

public class calculateintersection {
    /**
     * x1y1–x2y2 is the first segment and x3y3–x4y4 the second. They stay null after the no-arg
     * constructor, so the eight-argument constructor must be used before any method is called.
     */
    Point x1y1,x2y2,x3y3,x4y4;


    public calculateintersection(){
    }
    public calculateintersection(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4){
        x1y1=new Point(x1,y1);
        x2y2=new Point(x2,y2);
        x3y3=new Point(x3,y3);
        x4y4=new Point(x4,y4);
    }

    public boolean itIntersect(){
        // d is the cross determinant of the two direction vectors; it is zero when the lines are
        // parallel or coincide, or when a pair of points is equal, and only an exact float zero is
        // treated so. Example: (0,0)-(2,2) against (0,2)-(2,0) gives d = -4 - 4 = -8.
        float d = (x1y1.x - x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x - x4y4.x);

        if (d != 0) {

            // Continuing the example, the x numerator is 0*(0-2) - (-2)*(-4) = -8, so px = 1, and
            // py likewise comes out as 1. The point lies on both infinite lines; whether it lies
            // on either segment is not checked here.
            mains.px = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.x - x4y4.x) - (x1y1.x - x2y2.x) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;
            mains.py = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;
            return true;

        }
        return false;
    }


    /**
     * Same computation as itIntersect, but it returns {x, y} without touching mains.px or
     * mains.py, or null when d is zero.
     */
    public float[] getIntersect(){
        float d = (x1y1.x - x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x - x4y4.x);

        if (d != 0) {

            float panX = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.x - x4y4.x) - (x1y1.x - x2y2.x) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;
            float panY = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;
            return new float[]{panX,panY};

        }else{
            return null;
        }

    }







    /**
     * Requires the intersection to lie inside the first segment's box (checkjoin). The first two
     * branches succeed when the third point lies strictly between the intersection and the fourth
     * point (in x, else in y), the last two when the fourth point lies between the intersection
     * and the third; that is, the second segment stops short of the intersection on one side. On
     * success the list element at index receives the intersection unless fakeJoin is true.
     */
    public boolean joinline(int index,String direction,boolean fakeJoin){
        float d = (x1y1.x - x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x - x4y4.x);

        if (d != 0) {

            mains.px = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.x - x4y4.x) - (x1y1.x - x2y2.x) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;
            mains.py = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;

            if (checkjoin() == false) {
                return false;
            }
            if((x3y3.x>mains.px && x3y3.x<x4y4.x)||(x3y3.x<mains.px && x3y3.x>x4y4.x)){


                float joinx=x4y4.x;
                float joiny=x4y4.y;
                if(!fakeJoin) {
                    return joinit(joinx, joiny, index, direction);
                }else{
                    return true;
                }

            }else

                if ((x3y3.y > mains.py && x3y3.y < x4y4.y)||(x3y3.y < mains.py && x3y3.y > x4y4.y)){
                    float joinx=x4y4.x;
                    float joiny=x4y4.y;
                    if(!fakeJoin) {
                        return joinit(joinx, joiny, index, direction);
                    }else{
                        return true;
                    }

                }
            //for the (x4y4)
                else if ((x4y4.x>mains.px && x4y4.x<x3y3.x )||(x4y4.x<mains.px && x4y4.x>x3y3.x)){
                    float joinx=x4y4.x;
                    float joiny=x4y4.y;
                    if(!fakeJoin) {
                        return joinit(joinx, joiny, index, direction);
                    }else{
                        return true;
                    }

                }else if((x4y4.y > mains.py && x4y4.y < x3y3.y)||(x4y4.y < mains.py && x4y4.y > x3y3.y)){


                    float joinx=x4y4.x;
                    float joiny=x4y4.y;
                    if(!fakeJoin) {
                        return joinit(joinx, joiny, index, direction);
                    }else{
                        return true;
                    }

                }
        }
    return false;
    }


    private boolean checkjoin(){
        // Coordinates are truncated toward zero before comparing, so an intersection at 2.7
        // against an endpoint at 2.0 compares as 2 against 2 and counts as inside.
        int panXx=(int)mains.px;
        int panYy=(int)mains.py;
        int x1x1_int=(int)x1y1.x;
        int x1y1_int=(int)x1y1.y;
        int x2x2_int=(int)x2y2.x;
        int x2y2_int=(int)x2y2.y;

        // Fails only when the point is strictly past both endpoints in x or in y; equalling an
        // endpoint's truncated value still passes.
        if((panXx>x1x1_int) && (panXx>x2x2_int) || ((panXx<x1x1_int)&&(panXx<x2x2_int))||((panYy>x1y1_int)&&(panYy>x2y2_int))||((panYy<x1y1_int)&&(panYy<x2y2_int))){
            return false;

        }
        return true;

    }

    private boolean joinit(float joinx,float joiny,int index,String direction){
        // Any direction other than "FIRST" updates the X1/Y1 pair; a null direction throws
        // NullPointerException.
        if(direction.equals("FIRST")){
            mains.traverseList.get(index).setX(mains.px);
            mains.traverseList.get(index).setY(mains.py);
        }else{
            mains.traverseList.get(index).setX1(mains.px);
            mains.traverseList.get(index).setY1(mains.py);
        }
        return true;
    }


    /**
     * mains.px and mains.py are overwritten even when null is returned.
     */
    public float[] trimline(String direction){
        float d = (x1y1.x - x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x - x4y4.x);

        if (d != 0) {

            mains.px = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.x - x4y4.x) - (x1y1.x - x2y2.x) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;
            mains.py = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;
            int X = (int) mains.px;
            int x3 = (int) x3y3.x;
            int x4 = (int) x4y4.x;
            int Y = (int) mains.py;
            int y3 = (int) x3y3.y;
            int y4 = (int) x4y4.y;

            // A vertical second segment has x3 == x4, so this test fails and the y test decides. A
            // point that equals an endpoint after truncation fails both tests and yields null.
            if ((X > x3 && X < x4) || (X < x3 && X > x4)) {
                //it intersects with this line

                float x41=x3y3.x;
                float y41=x3y3.y;

                // The third point is returned by default and the fourth point for "FIRST".
                if(direction.equals("FIRST")){
                    x41=x4y4.x;
                    y41=x4y4.y;
                }

                return new float[]{x41,y41};

            }else if ((Y > y3 && Y < y4) || (Y < y3 && Y > y4)) {
                //it intersects with this line

                float x41=x3y3.x;
                float y41=x3y3.y;

                if(direction.equals("FIRST")){
                    x41=x4y4.x;
                    y41=x4y4.y;
                }

                return new float[]{x41,y41};

            }


        }
        return null;

    }





    /**
     * Unlike the other overload, this one also demands that the intersection lie strictly inside
     * the first segment's x-range or y-range, compared as floats before any truncation.
     */
    public boolean trimline(int indexOfThisie, String direction,boolean fakeTrim){

        float d = (x1y1.x - x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x - x4y4.x);

        if (d != 0) {
            mains.px = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.x - x4y4.x) - (x1y1.x - x2y2.x) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;
            mains.py = ((x1y1.x * x2y2.y - x1y1.y * x2y2.x) * (x3y3.y - x4y4.y) - (x1y1.y - x2y2.y) * (x3y3.x * x4y4.y - x3y3.y * x4y4.x)) / d;

            boolean intersection=false;
            if((x1y1.x < mains.px&& x2y2.x > mains.px) || (x2y2.x < mains.px && x1y1.x > mains.px)){
                intersection=true;
            }
            if( (x1y1.y < mains.py && x2y2.y > mains.py)||(x2y2.y < mains.py && x1y1.y > mains.py)){
                intersection=true;
            }


            if(intersection){
            int X = (int) mains.px;
            int x3 = (int) x3y3.x;
            int x4 = (int) x4y4.x;
            int Y = (int) mains.py;
            int y3 = (int) x3y3.y;
            int y4 = (int) x4y4.y;

            if ((X > x3 && X < x4) || (X < x3 && X > x4)) {
                //it intersects with this line

                float x41 = x3y3.x;
                float y41 = x3y3.y;

                if (direction.equals("FIRST")) {
                    x41 = x4y4.x;
                    y41 = x4y4.y;
                }

                // With fakeTrim true the list is left unchanged and only the result is reported.
                if(!fakeTrim){
                    trimit(x41, y41, indexOfThisie);
                }
                return true;

            }else if ((Y > y3 && Y < y4) || (Y < y3 && Y > y4)) {
                //it intersects with this line

                float x41=x3y3.x;
                float y41=x3y3.y;

                if(direction.equals("FIRST")){
                    x41=x4y4.x;
                    y41=x4y4.y;
                }

                if(!fakeTrim){
                    trimit(x41,y41,indexOfThisie);
                }
               return true;
            }


        }}

        return false;




    }



    /**
     * The element's X/Y get the chosen endpoint (x41, y41) and its X1/Y1 get mains.px/py, so the
     * caller must have just set those shared fields.
     */
    private void trimit(float x41,float y41,int indexOfThisie){
        mains.traverseList.get(indexOfThisie).setX(x41);
        mains.traverseList.get(indexOfThisie).setY(y41);
        mains.traverseList.get(indexOfThisie).setX1(mains.px);
        mains.traverseList.get(indexOfThisie).setY1(mains.py);


    }



    /**
     * Plain mutable holder for one float coordinate pair.
     */
    private class Point{
        float x;
        float y;
        private Point(float x,float y){
            this.x=x;
            this.y=y;

        }
    }


}
