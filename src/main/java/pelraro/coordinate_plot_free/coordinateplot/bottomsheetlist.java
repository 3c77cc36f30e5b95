/*
 * Runs the bottom sheet that splits a traverse polygon into parcels of chosen sizes, and also
 * fills a list of border styles. parcelationtools wires up the sheet. The area is shown in the
 * unit picked on a spinner. Typing part sizes or a ratio makes senddivisorline compute a share
 * ratio and send a divisor line to the activity for drawing. Pressing start runs divide: it cuts
 * rows start..stop of mains.traverseList, snaps the cut points, records the parcel, and then cont
 * repeats through dividemiddle for each further part until contd emits the remainder. The methods
 * share state through fields: output holds the current parcel, pointList the boundary with cut
 * points inserted, parcelOutput every emitted row, and cnt the part index.
 */
package pelraro.coordinate_plot_free.coordinateplot;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import pelraro.coordinate_plot_free.Interface.coordinateplotmaininterface;
import pelraro.coordinate_plot_free.R;
import pelraro.coordinate_plot_free.model.bordermodel;
import pelraro.coordinate_plot_free.model.traversemodel;
import pelraro.coordinate_plot_free.surveysoft.util.Consts;
import pelraro.coordinate_plot_free.surveysoft.util.tools;

/**
 * One instance holds all division state and acts as its own spinner listener. Calls must come in
 * this order: parcelationtools, then a size or ratio entry, then the start button.
 */
public class bottomsheetlist implements AdapterView.OnItemSelectedListener{

	/**
	 * These hold the most recent start and end cut-point lines, in the form "D<n>,east,north".
	 * They are static, so every instance shares them.
	 */
	static String lastStartLine = "",lastEndLine = "";
	String tempText;
	String tempTextAlt;
	/**
	 * There is one slot per part, allocated by calculateSizefromratio. Slot cnt holds the cut
	 * lines of part cnt, and dividemiddle reads slot cnt-1 as the previous cut.
	 */
	String[] startDivLines , endDivLines;
	
	double area;
		
	private ArrayList<bordermodel>datalist;
	private RecyclerView rv;
	private borderadapter borderadapter;
	private Activity act;
	private String [] units = {"Sq.m","acre","Ha"};
	/**
	 * Index into units of the unit that areas is currently expressed in.
	 */
	public int pos = -1;
	private TextView tvarea;
	/**
	 * Total area as text in unit pos. getArea rewrites it on every unit change.
	 */
	private String areas = "0";
	/**
	 * Square metres per acre. haunit below is square metres per hectare.
	 */
	private double acreunit = 4046.8564224;
	private double haunit = 10000;
	private EditText txtsize , txtratio;
	private String size = "";
	public int selectedPos;
	/**
	 * areas divided by the summed sizes of parts 0..cnt, as set by getoffsetratio and sent to the
	 * drawing.
	 */
	private double offsetratiox = 3.0;
	/**
	 * areas divided by the size of part cnt alone. It stays -1 until getoffsetratio runs.
	 */
	private double defoffsetratiox = -1;
	private int startIntersectioncheckpos = 0;
	private int stopIntersectioncheckpos = 0;
	
	/**
	 * Collects CSV rows for the original rows and for each parcel; contd sends it all to the
	 * activity.
	 */
	private StringBuilder parcelOutput = new StringBuilder();
	/**
	 * The boundary rows in order, with cut points inserted before the rows they precede.
	 */
	private ArrayList<String>pointList = new ArrayList();
	/**
	 * Polygon of the parcel being built, one "name,east,north" per line.
	 */
	private StringBuilder output = new StringBuilder();
	/**
	 * Set by parcelationtools so that onItemSelected skips the first selection event the spinner
	 * reports.
	 */
	boolean call = false;
	int [] bearingIndex = {-1,-1};
	int divideRuns = 0;
	int selectedIndex = -1;
	int parcnt = 0;
	/**
	 * Flag written on the first point of each parcel. It is seeded from the start row's isTrav and
	 * advanced by getoffsetratio and getlastparcelcord.
	 */
	int istrv = 1;
	int lastStartIndex = -1 , lastEndIndex = -1;
	boolean dec = false;
	boolean inc = false;
	String currentLine="";
	/**
	 * Numbers the cut points D1, D2 and so on. Only divide resets it, so later parts continue the
	 * numbering.
	 */
	int pointCounter = 0;
	int startPointNumber = 0;
	/**
	 * calcPoint holds the snapped start cut. endCalcPoint[0..1] holds the unsnapped start and
	 * endCalcPoint[3] the end cut northing, both set by dividemiddle.
	 */
	double[] calcPoint = {0,0 ,0,0};
	double[] endCalcPoint = {0,0 , 0,0};
	double dist1 = 0;
	int startListIndex = 0 , endListIndex = 0;
	private int totalCount = 1;
	int tempIndex = 0;
	int tempIndex1 = 0;
	int middleLineCount = 0;
	
	/**
	 * Inclusive range of rows of mains.traverseList being divided.
	 */
	public int start;
	public int stop;
	/**
	 * Index of the part being cut, advanced by cont and reset by contd.
	 */
	private int cnt = 0;
	private String sizeunit;

	/**
	 * Screen position of the leftmost point of the divided rows, as found by senddivisorline.
	 */
	float leastx = 0, leasty = 0;
	String [] divsize;
	int kinc = -1;
	

	/**
	 * Builds five entries, each a label made from Consts strings plus a preview drawable, and
	 * shows them in R.id.rv as a vertical list through borderadapter.
	 */
	public void loadborderlist(Activity act){
		datalist = new ArrayList<>();
		datalist.add(new bordermodel(Consts.cadastral+" "+Consts.border+" "+Consts.fone, R.drawable.theme_black));
		datalist.add(new bordermodel(Consts.cadastral+" "+Consts.border+" "+Consts.ftwo,R.drawable.cadastral2));
		datalist.add(new bordermodel(Consts.grid +" "+Consts.border,R.drawable.gridborder));
		datalist.add(new bordermodel(Consts.grid+" "+Consts.border+" ("+Consts.red+" "+Consts.copy+" "+Consts.fone+")",R.drawable.redcopy1));
		datalist.add(new bordermodel(Consts.cadastral+" "+Consts.border+" "+Consts.fthree,R.drawable.cadastral3));

		LinearLayoutManager mLayoutmanager = new LinearLayoutManager(act, RecyclerView.VERTICAL, false);
		rv = act.findViewById(R.id.rv);
		rv.setLayoutManager(mLayoutmanager);
	    borderadapter = new borderadapter(act, datalist);
		rv.setAdapter(borderadapter);
	}
	
	/**
	 * Cuts the first part. It writes that part's polygon into output and the full boundary with
	 * cut points into pointList. It then snaps the cuts (precisecord), records the parcel (calc)
	 * and moves on (cont). Any exception ends the run, and its message is shown through tools.dlg.
	 */
	private void divide()
	{
		try
		{
			// The last row of mains.traverseList is passed to line.trim for every row, and its
			// X1/Y1 place the end cut point.
			int lastIndex = mains.traverseList.size()-1;
			int dixIndexfirst = -1;
			// These are reset on each press so that cut rows from an earlier run are not reused.
			lastStartIndex = -1; lastEndIndex = -1;
			pointCounter = 0;
			output = new StringBuilder();
			pointList = new ArrayList();
			
			for(int j = start; j <= stop; j++)
			{
				// Only rows after start are tested. The first row where line.trim holds with
				// "LAST" becomes the start cut row. Each later row where "FIRST" holds overwrites
				// lastEndIndex, so the last such row wins.
				if(j > start) 
				{
					if(dixIndexfirst == -1 && line.trim(j, lastIndex,"LAST", false)) {
						dixIndexfirst++;
						lastStartIndex = j;
					}
					if(j > lastStartIndex && lastStartIndex != -1) {
						if(line.trim(j,lastIndex,"FIRST", false))
							lastEndIndex = j;
					}
				}
				
				// Rows before the start cut belong to this parcel and are copied as
				// "stn,east,north".
				if(lastStartIndex == -1)
				{
					currentLine = mains.traverseList.get(j).getStn() + ","+ mains.traverseList.get(j).getEast() + "," + mains.traverseList.get(j).getNorth()+"\n";
					output.append(currentLine);
				}
				else
				{
					if(j<lastStartIndex) {
						currentLine = mains.traverseList.get(j).getStn() + ","+ mains.traverseList.get(j).getEast() + "," + mains.traverseList.get(j).getNorth()+"\n";
						output.append(currentLine);
					}
					
					if(j == lastStartIndex)
					{
						
						// The start cut point is written here in place of row j itself. Rows from
						// here up to lastEndIndex belong to the other parcel and are left out of
						// output.
						startPointNumber = ++pointCounter;
						
						float sx = mains.traverseList.get(lastIndex).getX();
						float sy = mains.traverseList.get(lastIndex).getY();
						
						if(dixIndexfirst>-1) {
							sx = mains.px;
							sy = mains.py;
						}
						
						// tools.getcordofpoint turns the screen point sx, sy into the east and
						// north strings written on the cut line.
						String []cord=tools.getcordofpoint(sx, sy, mains.borderLength,mains.scalePPIM,mains.traverseList);
						currentLine = "D"+(pointCounter)+","+cord[0]+","+cord[1]+"\n";
						output.append(currentLine);

						
						// dividemiddle later reads this slot back as cnt-1 when cutting the next
						// part.
						startDivLines[cnt] = currentLine ;
						lastStartLine = currentLine ;
						
						pointList.add(currentLine.trim());
						// The position is remembered so precisecord can replace this entry in
						// pointList.
						startListIndex = pointList.size()-1;
					}
					
					// From the end cut row onward, every row is copied again, which closes the
					// parcel. At that row itself, the end cut point is written first, using the
					// last row's X1/Y1.
					if(j >= lastEndIndex && lastEndIndex != -1)
					{
						if(j == lastEndIndex)
						{
							pointCounter++;
							
							float sx = mains.traverseList.get(lastIndex).getX1();
							float sy = mains.traverseList.get(lastIndex).getY1();
							
							String []cord=tools.getcordofpoint(sx, sy, mains.borderLength,mains.scalePPIM,mains.traverseList);
							currentLine = "D"+(pointCounter)+","+cord[0]+","+cord[1]+"\n";
							output.append(currentLine);
							
							endDivLines[cnt] = currentLine;
							lastEndLine = currentLine;
							pointList.add(currentLine.trim());
							// the end division line just added
							endListIndex = pointList.size()-1;
						}
						output.append(mains.traverseList.get(j).getStn()+ "," + mains.traverseList.get(j).getEast() + "," + mains.traverseList.get(j).getNorth()+"\n");
					}
					
				}
				// Every row is added to pointList after any cut point added in this pass. This
				// keeps the full boundary in order with each cut placed before its row.
				currentLine = mains.traverseList.get(j).getStn()+ ","+ mains.traverseList.get(j).getEast() + "," + mains.traverseList.get(j).getNorth()+"\n";
				pointList.add(currentLine.trim());
			}
			
			divideRuns++;
			
			// The order matters. precisecord must finish rewriting the cut lines before calc
			// copies output into parcelOutput, and cont relies on startDivLines and pointList
			// being final.
			precisecord();
			
			calc();
			
			
			cont(true);
			
		}
		catch(Exception e)
		{
			tools.dlg(act, e.getMessage());
		}

	}
	
	
/**
 * Snaps the first part's cut points. The output lines are indexed like traverse rows, which holds
 * when start is 0. Line lastStartIndex-1 is the row before the start cut, lastStartIndex is the
 * start cut and lastStartIndex+1 is the end cut.
 */
private void precisecord() {
	double y = Math.round(tools.calculateArea(output.toString())*1000.0);
	double z = Math.round(new Double(areas)/offsetratiox*1000.0);
	
	String[] lines = output.toString().trim().split("\n");

	String[] prevPoint = lines[(lastStartIndex-1)].split(",");
	double prevX = new Double(prevPoint[1]);
	double prevY = new Double(prevPoint[2]);
	String[] curPoint = lines[(lastStartIndex)].split(",");
	double curX = new Double(curPoint[1]);
	double curY = new Double(curPoint[2]);
	// The start cut moves onto the bearing of row lastStartIndex, keeping its distance from the
	// previous row. East changes by sin and north by cos, so the bearing is measured from north.
	double brg = new Double(mains.traverseList.get(lastStartIndex).getBearing());

		double dist = line.getDist3(prevX, prevY, curX, curY);
		
		String x1 = new DecimalFormat("0.000").format(prevX+tools.sin(brg)*dist);
		
		String y1 = new DecimalFormat("0.000").format(prevY+dist* tools.cos(brg));
		
		String startLine = "D"+(startPointNumber)+","+x1+","+y1+"\n";
		
		
		// endline parcelation modification
		
		
		double endX = new Double(mains.traverseList.get(lastEndIndex).getEast());
		double endY = new Double(mains.traverseList.get(lastEndIndex).getNorth());
		
		String[] nextPoint = lines[(lastStartIndex+1)].split(",");
		double nextX = new Double(nextPoint[1]);
		double nextY = new Double(nextPoint[2]);

		// The end cut keeps the new start's easting x1. Its north value x5 comes from going
		// endDist from row lastEndIndex along that row's reversed bearing.
		double endBrg = getbrg(new Double(mains.traverseList.get(lastEndIndex).getBearing()));
		
		double endDist = line.getDist3(endX, endY, nextX, nextY);

		
		
		String x5 = new DecimalFormat("0.000").format(endY+endDist * tools.cos(endBrg));
		
		String enlast = "D"+(pointCounter)+","+x1+","+x5+"\n";
		
		// Output is rebuilt with the two cut lines replaced and every other line kept. The new
		// lines are also stored in startDivLines[cnt], endDivLines[cnt] and the static fields.
		output = new StringBuilder();
		for(int index = 0 ; index < lines.length;index++) {
			
			if(index == lastStartIndex) {
				output.append(startLine);
				startDivLines[cnt] = startLine;
				lastStartLine = startLine; 
			}
			else
				if(index == (lastStartIndex+1)) {
					output.append(enlast);
					endDivLines[cnt] = enlast;
					lastEndLine = enlast;
				}
				else
					output.append(lines[index]+"\n");
		}
		
		// pointList holds trimmed lines, so the snapped lines are stored trimmed at the indices
		// divide recorded.
		pointList.set(startListIndex, lastStartLine.trim());
		pointList.set(endListIndex, lastEndLine.trim());
		
}

	/**
	 * Returns the reverse bearing. The input is wrapped once into 0..360; then 180 is added if the
	 * result is at most 180, otherwise 180 is subtracted. For example, 30 gives 210, 200 gives 20,
	 * -10 becomes 350 and then 170, and 180 gives 360.
	 */
	private double getbrg(double brg) {
		if(new Double(brg) < 0)
			brg = new Double(brg) + 360;

		if(new Double(brg)>= 360)
			brg = new Double(brg) - 360;
		
		 if(new Double(brg)<= 180)
			return new Double(brg)+180;
		
		return new Double(brg)-180;
	}


	/**
	 * Resizes a middle part toward its target. z equals divsize[cnt], because
	 * areas/defoffsetratiox is areas/(areas/size). The start distance from (x, y) along calcbrg is
	 * scaled by z/area. For example, calcdist 10, area 250 and z 200 give dist 8.
	 */
	private void precisecord1(double calcdist,double calcbrg,double x,double y) {
	
	double area = Math.round(tools.calculateArea(output.toString())*1000.0) / 1000.0;
	 double z= Math.round(new Double(areas)/defoffsetratiox*1000.0) / 1000.0;
	double dist = calcdist/area*z;
	

	String x1 = new DecimalFormat("0.000").format(x+tools.sin(calcbrg)*dist);
	String y1 = new DecimalFormat("0.000").format(y+dist * tools.cos(calcbrg));

	currentLine = "D"+(startPointNumber)+","+x1+","+y1+"\n";
	lastStartLine = currentLine;
	startDivLines[cnt] = currentLine;
	
	
	 // Projects dist1 from the new start along mains.parcelbrg and compares the northing with
	 // endCalcPoint[3]. dist1 is then shortened by the difference: with endCalcPoint[3] at 105 and
	 // y2 at 100, temp is 5 and dist1 drops by 5.
	 String y2 = new DecimalFormat("0.000").format(new Double(y1)+dist1 * tools.cos(mains.parcelbrg));
	 		 
	double temp = endCalcPoint[3] - new Double(y2);

	 temp = new Double(new DecimalFormat("0.000").format(temp));

	dist1 = dist1-temp;
	 
	 String x3 = new DecimalFormat("0.000").format(new Double(x1)+dist1* tools.sin(mains.parcelbrg));
	 String y3 = new DecimalFormat("0.000").format(new Double(y1)+dist1 * tools.cos(mains.parcelbrg));

	String endLine = "D"+(pointCounter)+","+x3+","+y3+"\n";
	
	lastEndLine = endLine;
	endDivLines[cnt] = endLine;

	// Output line lastStartIndex-1 takes the new start. Line middleLineCount-1, where dividemiddle
	// counted the end cut, takes the new end.
	String []lines = output.toString().trim().split("\n");
	output = new StringBuilder();
	
	for(int index = 0 ; index < lines.length;index++) {
		if(index == (lastStartIndex-1))
			output.append(currentLine);
		else if(index == (middleLineCount-1))
				output.append(endLine);
			else
				output.append(lines[index]+"\n");
	}
		

	pointList.set(startListIndex, lastStartLine.trim());
	pointList.set(endListIndex, lastEndLine.trim());
}
	
	/**
	 * Records output as the next parcel in parcelOutput. A title "Parcellated traverse N" is
	 * prefixed, and each coordinate line becomes "stn,east,north,title,0,1,flag". Only the first
	 * coordinate line after the title gets flag this.istrv; the rest get 0. With istrv 3 and
	 * parcnt 1, the first row ends ",Parcellated traverse 1,0,1,3".
	 */
	private void calc() {
		parcnt++;
		StringBuilder out = new StringBuilder();
		out.append(output);
		
		output = new StringBuilder();
		output.append("Parcellated traverse "+parcnt+"\n");
		
		output.append(out);
		
		int traversecount = 0;
		StringBuilder cboutput = new StringBuilder();
		// The local start and istrv shadow the fields of the same names, so the fields are
		// unchanged here.
		int start = 0;
		String[] lines = output.toString().trim().split("\n");
		String traverse = "null";
		int istrv = this.istrv-1;
		for(int i = start;i < lines.length;i++) {
		
			String line = lines[i];
			String content = "";
			
			if(line.contains(",") ) {
				String []str=line.split(",");
				content = str[0].trim()+","+str[1].trim()+","+str[2].trim()+","+traverse+","+traversecount;
				cboutput.append(content+"\n");
				traversecount = 0;
			}else if(!line.trim().isEmpty()) {
				// a line without coordinates is a traverse title
				traversecount=istrv+1;
				traverse = line+",0"+","+1;
				istrv=traversecount;
			}
		}
		parcelOutput.append(cboutput);

		
	}
	
	/**
	 * Prepares the sheet to divide rows startIndex..endIndex, with the total area areax shown in
	 * Sq.m. It resets part state, shows the area and title, and wires the start, rotate and input
	 * buttons to the activity. It also attaches the size and ratio watchers and sets the unit
	 * spinner to index 0.
	 */
	public void parcelationtools(final Activity act,final String areax,final String bno,final int startIndex,final int endIndex) {
		
		DecimalFormat df = new DecimalFormat("0.000");
		double area = new Double(areax);
		this.areas = areax;
		
		// The size hint splits the area into two equal parts, so 800 gives "400.000:400.000".
		double half = area/2.0;
		
		call = true;
		this.act = act;
		start = startIndex;
		stop = endIndex;
		pos = 0;
		divideRuns = 0;
		
		tvarea = act.findViewById(R.id.area);
		tvarea.setText(df.format(area)+" "+"Sq.m");
		((TextView) act.findViewById(R.id.titlename)).setText(bno);
		((ImageView) act.findViewById(R.id.start)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				inc = false;
				dec = false;
				divide();
				
			}
		});
		
		((ImageView) act.findViewById(R.id.rotateminusp)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				((coordinateplotmaininterface)bottomsheetlist.this.act).setrotate(0);
				
			}
		});
		
		((ImageView) act.findViewById(R.id.rotateplusp)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				((coordinateplotmaininterface)bottomsheetlist.this.act).setrotate(1);
				
			}
		});
		
		((ImageView) act.findViewById(R.id.showinputp)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				((coordinateplotmaininterface)bottomsheetlist.this.act).showinput(1);
			
			}
		});
		
		txtsize = act.findViewById(R.id.txtsize);
		txtsize.setHint(df.format(half)+":"+df.format(half));
		txtsize.addTextChangedListener(txsize);
		// size starts from whatever text the field already holds.
		size = txtsize.getText().toString().trim();
		
		txtratio = act.findViewById(R.id.txtratio);
		txtratio.setHint("1:1");
		txtratio.addTextChangedListener(txratio);
	
		Spinner sp = act.findViewById(R.id.sp);
		sp.setOnItemSelectedListener(this);
		
		ArrayAdapter adapter = new ArrayAdapter(act, android.R.layout.simple_spinner_item,units);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(adapter);
		
		if(pos <-1)
			pos =0;
		
		sp.setSelection(pos);
	
	}

	
	/**
	 * Converts the shown area and any size text from the old unit pos to the chosen one, then
	 * makes the chosen unit current. The size text is rewritten only when it contains ":", because
	 * calculateSizefromunit returns null otherwise.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, android.view.View arg1,
			int position, long arg3) {
try {	
		if(call)
		{
			call = false;
			return;
		}	
		
		selectedPos = position;
		
		// getArea also stores the converted value in areas, so later ratio and offset calculations
		// work in the new unit.
		double area = getArea(position);
	
		
		DecimalFormat df = new DecimalFormat("0.000");
		tvarea.setText(df.format(area)+" "+units[position]);
		if(size.trim().isEmpty()) {
			size = txtsize.getText().toString().trim();
		}
		String sizex = calculateSizefromunit(size, pos,position);
				
		if(sizex != null)
		{
			size = sizex;
			// setText fires txsize, which redraws the divisor line from the converted sizes.
			txtsize.setText(sizex);
			txtsize.setSelection(sizex.length());
			
		}
				
		pos = position;
}
catch(Error e) {
	
}
	}

	/**
	 * This converts areas from unit pos to position and stores the result back. For example, 8000
	 * Sq.m gives 0.8 Ha, and 0.8 Ha gives 8000 Sq.m.
	 */
	private double getArea(int position) {
		
		// Choosing the same unit leaves the area unchanged. Acre to Ha goes through square metres:
		// 1 acre gives 4046.856 / 10000, about 0.405.
		double area = new Double(areas);
		
		if(pos == 0) {
			if(position == 1)
				area/=acreunit;
			
			if(position == 2)
				area/=haunit;
		}
		
		if(pos == 1) {
			if(position == 0)
				area*=acreunit;
			
			if(position == 2) {
				area/=haunit;
				area*=acreunit;
			}
		}
		
		if(pos == 2) {
			if(position == 0)
				area*=haunit;
			
			if(position == 1) {
				area/=acreunit;
				area*=haunit;
			}
		}
		
		areas = area+"";
		
		return area;
	}

	/**
	 * Converts each numeric ":"-separated part of sizex from unit pos to selectedPostion, formats
	 * it to 3 decimals and joins the parts with " : ". Non-numeric parts are dropped. It returns
	 * sizex unchanged for the same unit and null when there is no ":". For example, "2000:6000"
	 * from Sq.m to Ha gives "0.200 : 0.600 ", since trimming removes only the final colon.
	 */
	private String calculateSizefromunit(String sizex,int pos,int selectedPostion) {
		
		if(selectedPostion == pos) {
			return sizex;
		}
		
		if(sizex.contains(":")) {
			
			DecimalFormat df = new DecimalFormat("0.000");
			String [] ssize = sizex.split(":");
		
			double dsize [] = new double[ssize.length];
			String size = "";
			int countx = -1;
			String s = "";
			
			for(String s1:ssize) {
				countx++;
				String s2 = s1.trim();
				
				if(tools.isNumeric(s2))
				{
					dsize[countx] = new Double(s2);
					
					if(pos == 0) { // sq.m
						if(selectedPostion == 1) { // ac
							s+=(dsize[countx]/acreunit)+" : ";
							size+=df.format(dsize[countx]/acreunit)+" : ";
						}
						else {
							s+=(dsize[countx]/haunit)+" : ";
							size+=df.format(dsize[countx]/haunit)+" : ";
						}
					}
					
					if(pos == 1) { // ac
						if(selectedPostion == 0) { // sq.m
							s+=(dsize[countx]*acreunit)+" : ";
							size+=df.format(dsize[countx]*acreunit)+" : ";
						}
						else {
							size+=df.format(dsize[countx]*(acreunit/haunit))+" : ";
							s+=(dsize[countx]*(acreunit/haunit))+" : ";
						}
					}
					
					if(pos == 2) { // ha
						if(selectedPostion == 0) { // sq.m
							s+=(dsize[countx]*haunit)+" : ";
							size+=df.format(dsize[countx]*haunit)+" : ";
						}
						else {
							size+=df.format(dsize[countx]*(haunit/acreunit))+" : ";
							s+=(dsize[countx]*(haunit/acreunit))+" : ";
						
						}
					}
				}
			}
			
				size = size.trim();
				size = size.substring(0, size.length()-1);
				
				s = s.trim();
				s = s.substring(0, s.length()-1);
					
				return size;
			
		}
		
		return null;
	}

	/**
	 * Turns a typed ratio into part areas. A ratio ending in ":" is incomplete and yields null.
	 * Otherwise each part becomes part/sum*areas, so "1:3" with areas 800 returns "200.000 :
	 * 600.000" and stores the unformatted values in size. startDivLines and endDivLines get one
	 * slot per part.
	 */
	private String calculateSizefromratio(String sizex) {
		
		if(sizex.contains(",")) {
			sizex = sizex.replace(",", ":");
			// A comma is swapped for ":", which keeps the length, so the cursor position survives
			// setText. setText fires this watcher again with the colon form.
			int pos = txtratio.getSelectionEnd();
			
			txtratio.setText(sizex);
			txtratio.setSelection(pos);
			return null;
		}
		
		if(sizex.contains(":")) {	
			// size is cleared even for an incomplete ratio and rebuilt below.
			size = "";
			if(sizex.trim().endsWith(":"))
				return null;
			
			double temp = 0;

		
		String [] ssize = sizex.split(":");
		int countx = -1;
		
		double dsize [] = new double[ssize.length];
		
		for(String s:ssize) {
			countx++;
			s = s.trim();
			
			if(tools.isNumeric(s))
			{
				temp+=new Double(s);
				dsize[countx] = new Double(s);
			}
		}
		
		double to = new Double(areas);
		
		DecimalFormat df = new DecimalFormat("0.000");
		
		String s = "";
		
		for(int i = 0;i<dsize.length;i++) {
			double d = dsize[i];
			if(tools.isNumeric(""+d)) {
				d = (d/temp)*to;	
				s+=df.format(d)+" : ";
				size+=d+" : ";
			}
		}
		
			s = s.trim();
			size = size.trim();
			s = s.substring(0, s.length()-1);
			size = size.substring(0, size.length()-1);
			startDivLines = new String[ssize.length];
			endDivLines = new String[ssize.length];
			return s;
		}
		return null;

	}
	

	/**
	 * Each non-blank change recomputes the part areas and writes them into txtsize, which fires
	 * txsize to redraw the divisor line. Exceptions are ignored.
	 */
	private final TextWatcher txratio = new TextWatcher() {

		
		 @Override
		 public void beforeTextChanged(CharSequence s, int start,	int count, int after) {
		
		 }
		
		 @Override
		 public void onTextChanged(CharSequence s, int start, int before, int count) {
			 try {
		
			 if(s.toString().trim().isEmpty())
	
				 return;
				 
	
		String sizex = calculateSizefromratio(txtratio.getText().toString());
				
				if(sizex != null)
				{
				
					txtsize.setText(sizex);				
					
				}}catch(Exception e) {
					
				}
		 }
		
		 @Override
		 public void afterTextChanged(Editable s) {
		
		 }
		 };
		
		 private final TextWatcher txsize = new TextWatcher() {
				
		 // Cursor position from before each change.
		 int so = 0;
		 
		
		 @Override
		 public void beforeTextChanged(CharSequence s, int start,	int count, int after) {
		
			 so = txtsize.getSelectionEnd();
		
		 }
		
		 @Override
		 public void onTextChanged(CharSequence sn, int start, int before, int count) {
			 try {
				 String s = sn.toString();
				if(s.trim().isEmpty()) 
					return;
			
					
				// A comma separator becomes " : ", two characters longer, so the cursor moves by
				// two. setText re-enters this watcher synchronously with the new text before the
				// code below runs.
				if(s.contains(",")) {
					s = s.replace(",", " : ");
					
					txtsize.setText(s);				
					txtsize.setSelection(so+2);
				}
					
					if(s.contains(":")) {
						// Any text with a colon redraws the divisor line from the raw text in s,
						// which getoffsetratio reads as size.
						size = s;
						sizeunit = calculateSizefromunit(s, pos,0);
						if(s != null) {
		
							senddivisorline(s);
						}
					}
					
					
				
			 }catch(Exception e) {
				 
			 }
			
		 }
		
		 @Override
		 public void afterTextChanged(Editable s) {
		
		 }
		 };

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
		
	}
	
	
	/**
	 * Prepares the divisor line for part cnt. It rebuilds parcelOutput with every row of
	 * start..stop as "stn,east,north,traverse,isTrav" and finds the leftmost screen point. It then
	 * seeds istrv from the start row, computes the ratios and sends {leastx, leasty, offsetratiox}
	 * to the activity.
	 */
	private void senddivisorline(String sizex) {
		defoffsetratiox = -1;
		int row = stop+1-start;
		float []eastr = new float[row];
		float []northr = new float[row];
		String []ex = new String[row];
		String []nx = new String[row];
		float []eastrlist = new float[row];
		float []northrlist = new float[row];
		
		parcelOutput = new StringBuilder();
		
		int cnts = -1;
		int index = -1;
		
		for(int j = start;j <= stop;j++) {
			cnts++;
			
			traversemodel tm=mains.traverseList.get(j);
			
			ex[cnts] = tm.getEast();
			nx[cnts] = tm.getNorth();
			parcelOutput.append(tm.getStn()+","+tm.getEast()+","+tm.getNorth()+","+tm.getTraverse()+","+tm.getIsTrav()+"\n");
			
			// After the loop, eastr[k] and northr[k] hold row start+k's X/Y for every k but the
			// last. The last slot holds row stop's X1/Y1, because each pass overwrites the end
			// slot written by the pass before.
			if(cnts > 0) {
				traversemodel prev = mains.traverseList.get(j-1);
				eastr[cnts-1] = prev.getX();
				northr[cnts-1] = prev.getY();
				eastrlist[cnts-1] = prev.getX();
				northrlist[cnts-1] = prev.getY();
				
				eastr[cnts] = tm.getX1();
				northr[cnts] = tm.getY1();
				northrlist[cnts] = tm.getY1();
				eastrlist[cnts] = tm.getX1();
			}
		}
		
		stopIntersectioncheckpos = cnts;
		
		Arrays.sort(ex);
		Arrays.sort(nx);
		Arrays.sort(eastrlist);
		Arrays.sort(northrlist);
		
		
		// Finds the first k whose X equals the smallest X. Its X/Y become leastx/leasty, and k is
		// kept as startIntersectioncheckpos, which is also shared through tools.
		for(int i = start; i <= stop;) {
			 index++;
			
			if(eastr[index] == eastrlist[0])
			{
				float leastx = eastr[index];
				float leasty = northr[index];
			
				this.leastx = leastx;
				this.leasty = leasty;
				
				startIntersectioncheckpos = index;
				tools.startIntersectioncheckpos = startIntersectioncheckpos;
				break;
			}
			
			i++;
		}
		
	istrv = mains.traverseList.get(start).getIsTrav();
	getoffsetratio();
	sendtoDrawing();
		
	}

	private void sendtoDrawing() {
		double des[]={leastx,leasty,offsetratiox};//{x,y,ratio}
		
		((coordinateplotmaininterface)act).parcellinedivisor(des);
	
	}
	
	/**
	 * Sets offsetratiox to areas divided by the summed sizes of parts 0..cnt, and defoffsetratiox
	 * to areas divided by part cnt alone. With areas 800 and size "200 : 600", cnt 0 gives 4 and
	 * 4, and cnt 1 gives 1 and about 1.333. Every part must be numeric once trimmed.
	 */
	private void getoffsetratio() {
		istrv++;
		divsize = this.size.split(":");
		
		double sum = 0;
		
		for(int i = 0;i < divsize.length;i++) {
			sum+=new Double(divsize[i].trim());
			offsetratiox = new Double(areas)/sum;
			
			if(i == cnt)
				break;
		}
		
		double size = new Double(divsize[cnt].trim());
		defoffsetratiox = new Double(areas)/size;
	}

	
	/**
	 * Moves to the next part. While cnt is below the last part index, the divisor is redrawn and
	 * dividemiddle cuts that part, and dividemiddle calls cont again. At the last part, contd
	 * emits the remainder. Three parts therefore run divide, then one dividemiddle, then contd.
	 */
	private void cont(boolean inc) {
		cnt++;
		if(cnt < (divsize.length-1)) {
			this.inc = false;
			
			getoffsetratio();
			sendtoDrawing();
			
				// Cut rows are cleared so dividemiddle finds fresh ones. pointCounter is kept, so
				// cut points continue the D numbering.
				lastEndIndex = -1 ; lastStartIndex = -1;
					kinc = -1;
					dividemiddle();
		}
		else {
			contd(inc);
			}
	
	}

	/**
	 * Appends the last parcel, sends all of parcelOutput to the activity, and resets cnt so a new
	 * run starts from the first part.
	 */
	private void contd(boolean inc) {
			
			getlastparcelcord();
			
			String lastparoutput = parcelOutput.toString().trim();
			
			((coordinateplotmaininterface)act).parcellinedivisor1(lastparoutput);
		cnt = 0;
	}

	/**
	 * Cuts a middle part between the previous cut (slot cnt-1) and a new one, whose rows are found
	 * as divide finds them. It walks a snapshot of pointList by field 1, the easting. Points from
	 * the previous start up to the new start are kept, the new start is snapped and inserted, and
	 * the end cut is inserted where eastings drop past it. Later points at or beyond the previous
	 * end's easting follow.
	 */
	private void dividemiddle()
	{
		int lastIndex = mains.traverseList.size()-1;
		int dixIndexfirst = -1;
		int dec1 = -1;
		int afterEnd = -1;
		
		output = new StringBuilder();
		
		for(int j = start; j <= stop; j++)
			{
				if(dixIndexfirst == -1 && line.trim(j, lastIndex,"LAST", false)) {
					dixIndexfirst++;
					lastStartIndex = j;
				}
			
				if(j == lastStartIndex)
				{	
					startPointNumber = ++pointCounter;
					
					float sx = mains.traverseList.get(lastIndex).getX();
					float sy = mains.traverseList.get(lastIndex).getY();
					
					if(dixIndexfirst>-1) {
						sx = mains.px;
						sy = mains.py;
					}
					
					String []cord=tools.getcordofpoint(sx, sy, mains.borderLength,mains.scalePPIM,mains.traverseList);
					currentLine = "D"+(pointCounter)+","+cord[0]+","+cord[1]+"\n";
					
					lastStartLine = currentLine;
					startDivLines[cnt] = currentLine;

				}
				
				if(j > lastStartIndex && lastStartIndex != -1)
				{
					if(line.trim(j, lastIndex,"FIRST", false)) {
					
						pointCounter++;
						
						lastEndIndex = j; 
						
						float sx = mains.traverseList.get(lastIndex).getX1();
						float sy = mains.traverseList.get(lastIndex).getY1();

						if(dixIndexfirst==1) {
							sx = mains.px;
							sy = mains.py;
						}
											
						String []cord=tools.getcordofpoint(sx, sy, mains.borderLength,mains.scalePPIM,mains.traverseList);
						currentLine = "D"+(pointCounter)+","+cord[0]+","+cord[1]+"\n";
						
						lastEndLine = currentLine;
						
						endDivLines[cnt] = currentLine;

					}
				}
		
			}
		
		// A copy is walked because pointList gains entries inside the loop. Each insertion shifts
		// later pointList indices by one relative to tempList.
		ArrayList<String> tempList = new ArrayList<String>();
		 tempList.addAll(pointList);
	
		startDivLines[cnt-1]=startDivLines[cnt-1].trim();
		endDivLines[cnt-1]=endDivLines[cnt-1].trim();
		
			double lastBearingLineN=new Double(startDivLines[cnt-1].split(",")[1]);
			double lastBearingLineE=new Double(endDivLines[cnt-1].split(",")[1]);
			
			double endcalcdist = 0;
			double endcalcbrg = 0;
			double postx = 0 , posty = 0;
			
		for(int i =0;i < tempList.size();i++) {
				String entry = tempList.get(i).trim();
				String []temppointinfo=entry.split(",");
				double pn=new Double(temppointinfo[1]);
				// pnll is read again on every pass, so once the start cut is replaced below, this
				// uses the snapped start's easting.
				double pnll=new Double(lastStartLine.trim().split(",")[1]);
				double pnl2=new Double(lastEndLine.trim().split(",")[1]);
				
				if((pn >= lastBearingLineN) && (pn < pnll) && (dec1 == -1)) {//line before lastStartLine 
					output.append(tempList.get(i)+"\n");
				}
			
				// The first point at or past the new start easting triggers the start cut, and
				// dec1 makes this happen only once. It reads entry i-1, so the entry at index 0
				// must not match.
				if(pn >= pnll && (dec1 == -1)) {  
					dec1++;
					String []startinfo=lastStartLine.trim().split(",");
					
				    endCalcPoint[0]=new Double(startinfo[1]);
				    endCalcPoint[1]=new Double(startinfo[2]);
				    
				    // As in precisecord, the start goes onto the bearing of row lastStartIndex at
				    // its distance from the previous point, and its label startinfo[0] is kept.
				    // endCalcPoint keeps the unsnapped start.
				    endcalcbrg = new Double(mains.traverseList.get(lastStartIndex).getBearing());
				    
				    temppointinfo=tempList.get(i-1).split(",");
				    postx = new Double(temppointinfo[1]);
				    posty = new Double(temppointinfo[2]);
				    endcalcdist = new Double(line.getDist1(postx, posty, new Double(endCalcPoint[0]), new Double(endCalcPoint[1])));
				    
					 double startx = new Double(new DecimalFormat("0.000").format(postx+tools.sin(endcalcbrg)*endcalcdist));
					 double starty = new Double(new DecimalFormat("0.000").format(posty+tools.cos(endcalcbrg)*endcalcdist));
					
					calcPoint[0]=startx;
					calcPoint[1]=starty;
					
					 currentLine = startinfo[0]+","+calcPoint[0]+","+calcPoint[1]+"\n";
					 
					startDivLines[cnt] = currentLine;
					lastStartLine = currentLine;
					startListIndex = i;
					// Inserting at i places the start cut before the point that triggered it.
					pointList.add(i,currentLine.trim());
					
					output.append(lastStartLine);
				}
		if(dec1>-1) {	
				temppointinfo=tempList.get(i-1).split(",");
			    double prevpn=new Double(temppointinfo[1]);
				
				// The end cut goes where eastings step down past its easting: the previous point
				// is at or above it and this one is at or below. The index i+1 allows for the
				// start cut inserted earlier.
				if((pn<=pnl2) && (prevpn>=pnl2)) {//pn-current node, pnl2-lastEndLine

					kinc++;
					
					endListIndex = i+1;
					
					temppointinfo=lastEndLine.trim().split(",");
					 double endx = new Double(temppointinfo[1]);
					 double endy = new Double(temppointinfo[2]);
					 // precisecord1 uses this distance from the unsnapped start to the end cut,
					 // together with endCalcPoint[3].
					 dist1 = new Double(line.getDist1(endCalcPoint[0], endCalcPoint[1], endx, endy));
					 
					endCalcPoint[3] = endy;
					
					// lastEndLine keeps its newline here. getlastparcelcord trims entries before
					// comparing them.
					pointList.add(endListIndex,lastEndLine);

					output.append(lastEndLine);
					afterEnd++;
					
					// Counts output lines so far, so the end cut sits at index middleLineCount-1.
					middleLineCount = output.toString().trim().split("\n").length;

				}
			}
		
		// After the end cut, points at or beyond the previous end cut's easting belong to this
		// part.
		if((afterEnd>-1) && (pn >= lastBearingLineE)) {//line after lastEndLine
					output.append(tempList.get(i)+"\n");
		}

}
			// The previous start cut closes this part's polygon before precisecord1, calc and cont
			// run.
			output.append(startDivLines[cnt-1]+"\n");

			precisecord1(endcalcdist,endcalcbrg,postx,posty);
			
			calc();
			
			
			cont(false);
}


	
	/**
	 * Emits the final parcel: the pointList entries from lastStartLine up to, but not including,
	 * lastEndLine. It then adds lastEndLine and lastStartLine again to close the ring. Only the
	 * start row carries the istrv flag. For example, [A, D3, B, C, D4, E] gives D3, B, C, D4, D3.
	 */
	private void getlastparcelcord() {
		istrv++;
		parcnt++;

		lastStartLine = lastStartLine.trim();
		lastEndLine  = lastEndLine.trim();
		
		int dec1 = 0;
		for(int i =0;i < pointList.size();i++) {
			String line = pointList.get(i).trim();
			
			// This test comes before the start match, so the start line, which sets dec1, is not
			// written twice.
			if(dec1 == 1 && !line.equals(lastEndLine))
			parcelOutput.append(line+","+"Parcellated traverse "+parcnt+",0,1,0"+"\n");
			
			
			if(line.equals(lastStartLine)) {
				parcelOutput.append(line+","+"Parcellated traverse "+parcnt+",0,1,"+istrv+"\n");
				dec1=1;
			}
			
			
			if(line.equals(lastEndLine))
			{
				break;
			}
			
			

		}
		
		parcelOutput.append(lastEndLine+","+"Parcellated traverse "+parcnt+",0,1,0"+"\n");
		parcelOutput.append(lastStartLine+","+"Parcellated traverse "+parcnt+",0,1,0"+"\n");
		
		
	}
}
