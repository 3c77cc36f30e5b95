/*
 * Carries in one mutable object every field that any kind of plan item might need, so each
 * instance holds values for all item kinds, whether or not they apply. The constructor sets all
 * thirty-eight fields at once, and each getter returns its field unchanged. Setters assign without
 * checks or side effects, so nothing keeps one field in step with another. beaconsize and
 * beaconthickness are the only fields without setters; they change only by building a new
 * instance.
 */
package pelraro.coordinate_plot_free.model;

/**
 * One item of the plan: a traverse station with the leg to the next station, a line, a text or a
 * shape, with how it is drawn.
 */
public class traversemodel {
    /**
     * Station, coordinates and traverse name are held as text exactly as passed, null included;
     * nothing here parses them into numbers or checks their format.
     */
    private String stn;
    private String east;
    private String north;
    private String traverse;
    /**
     * isTrav is stored as a plain int with no range check, and this class gives its values no
     * meaning.
     */
    private int isTrav;
    private int beacon;
    private int beaconsize;
    private int beaconthickness;
    /**
     * x,y and x1,y1 are two separate float points. Setting one never moves the other, and neither
     * is derived here from the east and north text.
     */
    private float x;
    private float y;
    private float x1;
    private float y1;
    /**
     * degree is kept apart from the text bearing and distance, so changing one through its setter
     * leaves the others as they were.
     */
    private float degree;
    private String distance;
    private String bearing;
    /**
     * string, textSize and line are stored as passed, with no length or size check.
     */
    private String string;
    private float textSize;
    private String line;
    private float originX;
    private float originY;
    private float thickness;
    private int color;
    /**
     * The three show flags are independent booleans, and each getter returns its own flag without
     * looking at any other field.
     */
    private boolean showBearing;
    private boolean showDistance;
    private boolean showStation;
    /**
     * These sizes and offsets are raw floats; no unit or scale conversion happens in this class.
     */
    private float textStnSize;
    private float textBrgSize;
    private float textBrgPadding;
    private float stnLeftPos;
    private float stnUpPos;
    private float hourPos;
    private float minutePos;
    private float distPos;
    /**
     * stnRotation is an int while the positions around it are floats, so a fractional angle must
     * be rounded before it is stored.
     */
    private int stnRotation;
    private int radius;
    /**
     * curve, shape and shapeSize are stored side by side, but nothing here requires shape to be
     * set for shapeSize to mean anything.
     */
    private boolean curve;
    private int shape;
    private float shapeSize;

    /**
     * Arguments are matched by position in field order. There are long runs of parameters with the
     * same type, such as the five floats x through degree and the eight floats textStnSize through
     * distPos, so a swapped pair still compiles. Keep this order exactly when adding or moving a
     * field.
     */
    public traversemodel(String stn, String east, String north, String traverse, int isTrav, int beacon, int beaconsize, int beaconthickness, float x, float y, float x1, float y1, float degree, String distance, String bearing, String string, float textSize, String line, float originX, float originY, float thickness, int color, boolean showBearing, boolean showDistance, boolean showStation, float textStnSize, float textBrgSize, float textBrgPadding, float stnLeftPos, float stnUpPos, float hourPos, float minutePos, float distPos, int stnRotation, int radius, boolean curve, int shape, float shapeSize) {
        this.stn = stn;
        this.east = east;
        this.north = north;
        this.traverse = traverse;
        this.isTrav = isTrav;
        this.beacon = beacon;
        this.beaconsize = beaconsize;
        this.beaconthickness = beaconthickness;
        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
        this.degree = degree;
        this.distance = distance;
        this.bearing = bearing;
        this.string = string;
        this.textSize = textSize;
        this.line = line;
        this.originX = originX;
        this.originY = originY;
        this.thickness = thickness;
        this.color = color;
        this.showBearing = showBearing;
        this.showDistance = showDistance;
        this.showStation = showStation;
        this.textStnSize = textStnSize;
        this.textBrgSize = textBrgSize;
        this.textBrgPadding = textBrgPadding;
        this.stnLeftPos = stnLeftPos;
        this.stnUpPos = stnUpPos;
        this.hourPos = hourPos;
        this.minutePos = minutePos;
        this.distPos = distPos;
        this.stnRotation = stnRotation;
        this.radius = radius;
        this.curve = curve;
        this.shape = shape;
        this.shapeSize = shapeSize;
    }

    /**
     * Getters hand back the live field values, so a reader sees whatever the last setter call
     * left.
     */
    public int getBeacon() {
        return beacon;
    }

    public int getBeaconsize() {
        return beaconsize;
    }

    public int getBeaconthickness() {
        return beaconthickness;
    }

    public String getBearing() {
        return bearing;
    }

    public int getColor() {
        return color;
    }

    public boolean getCurve() {
        return curve;
    }

    public float getDegree() {
        return degree;
    }

    public String getDistance() {
        return distance;
    }

    public float getDistPos() {
        return distPos;
    }

    public String getEast() {
        return east;
    }

    public float getHourPos() {
        return hourPos;
    }

    public int getIsTrav() {
        return isTrav;
    }

    public String getLine() {
        return line;
    }

    public float getMinutePos() {
        return minutePos;
    }

    public String getNorth() {
        return north;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public int getRadius() {
        return radius;
    }

    public int getShape() {
        return shape;
    }

    /**
     * getShapeSize pairs with setShapesize, whose lower-case s differs, so search for both
     * spellings when renaming.
     */
    public float getShapeSize() {
        return shapeSize;
    }

    public boolean getShowBearing() {
        return showBearing;
    }

    public boolean getShowDistance() {
        return showDistance;
    }

    public boolean getShowStation() {
        return showStation;
    }

    public String getStn() {
        return stn;
    }

    public float getStnLeftPos() {
        return stnLeftPos;
    }

    public int getStnRotation() {
        return stnRotation;
    }

    public float getStnUpPos() {
        return stnUpPos;
    }

    public String getString() {
        return string;
    }

    public float getTextBrgPadding() {
        return textBrgPadding;
    }

    public float getTextBrgSize() {
        return textBrgSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getTextStnSize() {
        return textStnSize;
    }

    public float getThickness() {
        return thickness;
    }

    public String getTraverse() {
        return traverse;
    }

    public float getX() {
        return x;
    }

    public float getX1() {
        return x1;
    }

    public float getY() {
        return y;
    }

    public float getY1() {
        return y1;
    }

    /**
     * Setters only assign. Changing beacon, colour, shape or any display field starts no redraw or
     * recalculation from inside this class.
     */
    public void setBeacon(int beacon) {
        this.beacon = beacon;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCurve(boolean curve) {
        this.curve = curve;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistPos(float distPos) {
        this.distPos = distPos;
    }

    /**
     * setEast and setNorth do not touch x or y, so a moved station needs its float position set
     * separately.
     */
    public void setEast(String east) {
        this.east = east;
    }

    public void setHourPos(float hourPos) {
        this.hourPos = hourPos;
    }

    public void setIsTrav(int isTrav) {
        this.isTrav = isTrav;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setMinutePos(float minutePos) {
        this.minutePos = minutePos;
    }

    public void setNorth(String north) {
        this.north = north;
    }

    public void setOriginX(float originX) {
        this.originX = originX;
    }

    public void setOriginY(float originY) {
        this.originY = originY;
    }

    /**
     * radius takes an int, so a fractional radius must be rounded before it is stored.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    /**
     * Assigns shapeSize, the field that getShapeSize reads.
     */
    public void setShapesize(float shapeSize) {
        this.shapeSize = shapeSize;
    }

    public void setShowBearing(boolean showBearing) {
        this.showBearing = showBearing;
    }

    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    public void setShowStation(boolean showStation) {
        this.showStation = showStation;
    }

    public void setStn(String stn) {
        this.stn = stn;
    }

    public void setStnLeftPos(float stnLeftPos) {
        this.stnLeftPos = stnLeftPos;
    }

    public void setStnRotation(int stnRotation) {
        this.stnRotation = stnRotation;
    }

    public void setStnUpPos(float stnUpPos) {
        this.stnUpPos = stnUpPos;
    }

    public void setString(String string) {
        this.string = string;
    }

    public void setTextBrgPadding(float textBrgPadding) {
        this.textBrgPadding = textBrgPadding;
    }

    public void setTextBrgSize(float textBrgSize) {
        this.textBrgSize = textBrgSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextStnSize(float textStnSize) {
        this.textStnSize = textStnSize;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    public void setTraverse(String traverse) {
        this.traverse = traverse;
    }

    /**
     * The X, Y, X1 and Y1 setters each change one coordinate. Moving a point takes two calls, and
     * a reader between them sees a half-updated point.
     */
    public void setX(float x) {
        this.x = x;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }
}
