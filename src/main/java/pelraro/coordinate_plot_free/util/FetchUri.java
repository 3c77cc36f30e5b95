/*
 * Downloads a page on a background thread, reduces its HTML to plain text, and splits the part
 * after a section marker into entries that are merged into the shared Const.webSavedList. New or
 * changed entries get a UTC timestamp. The list is saved to a file through webStore, and each
 * written entry is sent to the main handler and to the activity handler when one is set. The fetch
 * thread starts parsing only after stringText is assigned, and weblength carries the 1-based
 * position of the entry being handled.
 */
package pelraro.coordinate_plot_free.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FetchUri {
	/**
	 * handler gets every message; handlerActivity gets them only between setHandler and
	 * stopHandlerActivity.
	 */
	private Handler handler, handlerActivity=null;
	private Activity activity;
	private String stringText;
	private int weblength=0;
	private object webStore;
	public FetchUri(Activity activity, Handler handler){
		this.handler=handler;
		this.activity=activity;
		webStore=new object(activity);		
	}
	public void setHandler(Handler handlerActivity){
		this.handlerActivity=handlerActivity;
	}
	public void stopHandlerActivity(){
		this.handlerActivity=null;
	}
	/**
	 * A weblength of -1 puts html at the front of the list; any other value n replaces the element
	 * at size minus n, so with 5 stored entries n=1 replaces index 4.
	 */
	public void WriteWebSavedListFile(int weblength,String html){
		File file = new File(activity.getFilesDir(), "notificationSavedList.txt");
		if (weblength==-1) Const.webSavedList.add(0, html);
		else Const.webSavedList.set(Const.webSavedList.size()-weblength,html);
		webStore.saveWebFile(file);
		sentToHandler(html);
	}
	private void sentToHandler(String html){
		RECEIVE(handler,1,html);
    	if (handlerActivity!=null){  
	    	RECEIVE(handlerActivity,1,html); 
    	}
	}
    public void getDataFromWeb(final String WEBDATA_URL){
        new FetchThread(WEBDATA_URL).start();
    }
    class FetchThread extends Thread{
        private final String Url;
        FetchThread(String Url){            
            this.Url=Url;
        }
        @Override
        public void run() {
			try {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(Url);
				try {


	                org.apache.http.HttpResponse response = httpClient.execute(httpGet);
	                HttpEntity httpEntity = response.getEntity();
	                InputStream inputStream = httpEntity.getContent();

	                BufferedReader bufreader =
	                        new BufferedReader(new InputStreamReader(inputStream));

	                StringBuilder builder = new StringBuilder();
	                String line = null;
	                // readLine drops line breaks, so each one is added back before Html.fromHtml
	                // strips the markup.
	                while ((line = bufreader.readLine()) != null) {
	                    builder.append(line + "\n");
	                }
	                Spanned spanned = Html.fromHtml(builder.toString());
	                stringText = spanned.toString();
	                //parsing data
	        		startParsing();
	            } catch (Exception e) {
	                e.printStackTrace();
	            } finally {
	                httpClient.getConnectionManager().shutdown();
	            }
			} catch (Exception e) {
	                e.printStackTrace();
			}

        }    
    }
    private void startParsing() {
        new ParseThread().start();
    }
    class ParseThread extends Thread{
        @Override
        public void run() {
        	try {  		
			// Only the text after the first section marker is read; without the marker nothing is
			// merged.
			if (stringText.contains("VOTACOORDINATEPLOT1SECTION")){  
			    String[] votarray=stringText.split("VOTACOORDINATEPLOT1SECTION");
			    if (votarray[1].contains("VLONNDENCLASSINZXYZRTVLONN")){  
			    	String[] votarray2=votarray[1].split("VLONNDENCLASSINZXYZRTVLONN");
			    	// weblength counts 1, 2, 3, so entry i is compared with the stored element i
			    	// places from the end; it is reset to 0 afterwards.
			    	for (int i=0 ; i< votarray2.length; i++){
			    	    weblength=weblength+1;getWebData(votarray2[i].trim());
			    	}
			        weblength=0;
			    }
			    else{
			    	// A section with no separator is handled as one entry at position 1.
			    	weblength=1;getWebData(votarray[1].trim());
			    	weblength=0;
			    }
			}   
    	}catch(Exception e){}
        	
        }
    }
	private void getWebData(String data){
		try {
		// A position past the list size has no stored counterpart, so the entry is added at the
		// front.
		if (weblength>Const.webSavedList.size()) WriteWebSavedListFile(-1,attachDate(data).trim());
		else {
			String[] storedNotificationTextArray1=Const.webSavedList.get(Const.webSavedList.size() - weblength).split("VLONNDENDIVINZXYZRTVLONN");  	 
		    String[] HTMLContentTextArray=data.split("VLONNDENDIVINZXYZRTVLONN");
	    	// Entries match on the text before their first divider, so an equal first part changes
	    	// nothing; when the second part reads Update the stored entry is replaced in place,
	    	// otherwise the entry is added as new.
	    	if( !HTMLContentTextArray[0].trim().equals(storedNotificationTextArray1[0].trim()) ){
		     	String HtmlData=attachDate(data);
		     	if (HTMLContentTextArray[1].trim().equals("Update")) WriteWebSavedListFile(weblength,HtmlData.trim());
		        else WriteWebSavedListFile(-1,HtmlData.trim());	 		
		    }
		}
		}catch(Exception e){TOAST(2,e.getMessage());}
	}
	/**
	 * The divider before the UTC time lets a stored entry split into its own parts followed by the
	 * timestamp.
	 */
	private String attachDate(String data){
	    String dateFormat1="h:mm a dd MMMM yyyy";
	    SimpleDateFormat sdf=new SimpleDateFormat(dateFormat1);
	    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	    String date=sdf.format(Calendar.getInstance().getTime());
	    return data+"\n"+"VLONNDENDIVINZXYZRTVLONN"+"\n"+date;   
    }
	/* sends text under the "RECEIVE" key to the given handler */
	private void RECEIVE(Handler handler, int receiveCode, String Text){
    	Message message = handler.obtainMessage(receiveCode);
      	Bundle bundle = new Bundle();
      	bundle.putString("RECEIVE", Text);
      	message.setData(bundle);
      	handler.sendMessage(message);	
	}
	/* sends text under the "TOAST" key to the main handler */
	private void TOAST(int toastCode, String Text){
    	Message message = handler.obtainMessage(toastCode);
      	Bundle bundle = new Bundle();
      	bundle.putString("TOAST", Text);
      	message.setData(bundle);
      	handler.sendMessage(message);	
	}
	/**
	 * Same split as ParseThread, but in the single-entry case weblength stays at 1 after the call.
	 */
	class ReadWebDataThread extends Thread {
		@Override
		public void run() {
			try {
				if (stringText.contains("VOTACOORDINATEPLOT1SECTION")) {
					String[] votarray = stringText
							.split("VOTACOORDINATEPLOT1SECTION");
					if (votarray[1].contains("VLONNDENCLASSINZXYZRTVLONN")) {
						String[] votarray2 = votarray[1]
								.split("VLONNDENCLASSINZXYZRTVLONN");
						for (int i = 0; i < votarray2.length; i++) {
							weblength = weblength + 1;
							getWebData(votarray2[i].trim());
						}
						weblength = 0;
					} else {
						weblength = 1;
						getWebData(votarray[1].trim());
					}
				}
			} catch (Exception e) {
			}
		}
	}
}
