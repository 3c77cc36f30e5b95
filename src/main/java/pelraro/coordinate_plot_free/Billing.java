/*
 * Checks the user's subscription state through BillingProcessor, then either reports it to the
 * calling activity, shows current plans, or offers plans to buy. The "subscribe" intent extra
 * picks the mode, and BillingHandler.onBillingInitialized hands it to loadData or
 * updateSubscriptionDetails once billing is ready. The skuDetails task fills purchase_array and st
 * in the background, and product_list_dialog then lists the plans; a row click subscribes to the
 * id that st maps it to. The field alertDialog always holds the dialog most recently created, and
 * the listeners dismiss it through that field.
 */
package pelraro.coordinate_plot_free;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pelraro.coordinate_plot_free.billingUtils.BillingProcessor;
import pelraro.coordinate_plot_free.billingUtils.SkuDetails;
import pelraro.coordinate_plot_free.billingUtils.TransactionDetails;
import pelraro.coordinate_plot_free.model.purchase_model;
import pelraro.coordinate_plot_free.util.Const;

public class Billing extends Activity{
	private AlertDialog alertDialog;
	private AlertDialog dlg;
	private BillingProcessor bp;
	private boolean IsSubscribed = false;
	/**
	 * Indexes into this array are what st stores, so its order fixes which id each list row buys.
	 */
	private static final String[] SUBSCRIPTION_ID = {"chiyenchiyen00","chiyenchiyen01","chiyenchiyen03", "chiyenchiyen04", "chiyenchiyen02"};
	private purchase_adapter adapter;
	private ArrayList<purchase_model> purchase_array;
	private String ar="";
	/**
	 * Maps each list row to its index in SUBSCRIPTION_ID, because only ids the user is not
	 * subscribed to get rows; with index 1 subscribed, rows 0 to 3 map to indexes 0, 2, 3 and 4.
	 */
	ArrayList<Integer> st = new ArrayList<Integer>();
	/**
	 * Set true in onBillingInitialized and false in onBillingError; it gates both the upgrade
	 * dialog and onActivityResult.
	 */
	private boolean readyToPurchase = false;
	/**
	 * A purchase result handled in onActivityResult sets this false, so the re-check that follows
	 * does not reopen the upgrade dialog; a row click sets it true again.
	 */
	private boolean cancelPurchase = true;
	private StringBuilder sb = new StringBuilder();
	// Base64-encoded public license key of the app
	private static final String LICENSE_KEY="YOUR_LICENSE_KEY";
    // Google merchant id
    private static final String MERCHANT_ID="YOUR_MERCHANT_ID";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		
		// "IsSubscribed" asks for a silent check, an empty value shows current plans, and any
		// other value runs updateSubscriptionDetails.
		ar = getIntent().getStringExtra("subscribe");
		initialiseBilling(ar);
		
	}
			
	private void initialiseBilling(String huhu){
        // The toast only warns; the processor below is still created.
        if(!BillingProcessor.isIabServiceAvailable(this)) 
        {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }
        
        // A new processor is built on each call, and its handler keeps the mode string until
        // initialization calls back.
        bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingHandler(huhu));
    }

    @Override
    public void onDestroy() 
    {
        if (bp != null) 
           bp.release();                    

        super.onDestroy();
    }
    
    private void showToast(String input){
    	Toast.makeText(this, input, Toast.LENGTH_LONG).show();
    }
	
	private class skuDetails extends AsyncTask<String, Void, String> {
		 
		ProgressDialog p = new ProgressDialog(Billing.this);
		String error="";

		@Override
		protected void onPreExecute() {
			
	        p.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			p.setCancelable(true);
			p.setMessage("Loading subscription pack...");
			
			p.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",new ProgressCancelListener());
				
			// Fresh lists on each run, so repeated "Load More" or "Other subscription" taps do not
			// duplicate rows; the adapter is bound to the same list the background step fills.
			purchase_array= new ArrayList<purchase_model>();
			adapter=new purchase_adapter(Billing.this, purchase_array);
			st= new ArrayList<Integer>();
			
			p.show();
			super.onPreExecute();
		} 	
		
		class ProgressCancelListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface d, int w) {
				// Cancelling makes onCancelled run instead of onPostExecute, so no list dialog
				// appears.
				skuDetails.this.cancel(true);
			}
		}
	
		
		@Override
		protected void onCancelled(String jk) {
			p.dismiss();
			super.onCancelled(jk);
		}
		
		@Override
		protected String doInBackground(String... params) {
			try{
				for(int i = 0; i < SUBSCRIPTION_ID.length; ++i){
					// Plans already subscribed are left out, which is why st is needed.
					if(!bp.isSubscribed(SUBSCRIPTION_ID[i])){
						SkuDetails sku = bp.getSubscriptionListingDetails(SUBSCRIPTION_ID[i]);
						
						String gg = sku.title;
						
						// The plan name is the title text before the first "("; "Monthly (App)"
						// gives "Monthly ". A title with no "(" makes substring throw, and the
						// catch below ends the loop.
						String blo = gg.substring(0, gg.indexOf("("));
						
						
						String price = sku.priceText;
						String det = sku.description;
						
						
					
						// Added in step with purchase_array, so row n and st.get(n) describe the
						// same plan.
						st.add(new Integer(i));
						
						purchase_array.add(new purchase_model(price, blo, det, R.drawable.appicon));
						
					}
				}
			}catch(Exception b){
				// Any failure stops the loop, and the rows gathered so far are still shown by
				// onPostExecute.
				error=b.getMessage();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
		
			product_list_dialog();//showing the product list
			
			p.dismiss();//dismissing the progress dialog
			super.onPostExecute(result);
		} 
	
	}


    private void product_list_dialog() {//list dialog
    	try{
			alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setCancelable(false);
			 View dialog=getLayoutInflater().inflate(R.layout.purchase_layout,null);
			 alertDialog.setView(dialog);
			 
			 Button exit=(Button)dialog.findViewById(R.id.bt_exit);
			exit.setOnClickListener(new ExitButtonListener());
   
			 ListView rv=(ListView)dialog.findViewById(R.id.rv);
			 // With no rows, a Load More prompt is shown; LoadMore replaces alertDialog, so the
			 // show call below targets that prompt.
			 if(purchase_array.size()==0){
			 	String jk = "Put on your cellular data to load subscription packs";
			 	LoadMore(jk +"\n"+"which can offer free trial plan", alertDialog);//LoadMore dialog
			 }else{
			 	rv.setAdapter(adapter);
			}
			alertDialog.show();
	
			
		}catch(Exception e){
			showToast(e.getMessage());
		}
    
    }
    
   
    class ExitButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View p1) {
			finish();
			
		}
	}
    /**
     * upd is the product list dialog, kept so the Load More button can dismiss it along with this
     * prompt.
     */
    private void LoadMore(String title, AlertDialog upd) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(title);
		builder.setPositiveButton("Load More", new LoadMoreListener(upd));
		builder.setNegativeButton("Cancel", new LoadMoreCancelListener());
		alertDialog =builder.create();
		dlg=alertDialog;
		dlg.setCancelable(true);
		alertDialog.show();
	}

	class LoadMoreListener implements DialogInterface.OnClickListener {
		private final AlertDialog dialog;

		LoadMoreListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(DialogInterface p1, int p2) {
			// Both dialogs are dismissed before the fetch restarts, and skuDetails then builds a
			// new list dialog.
			dialog.dismiss();//dismissing the product list dialog
			alertDialog.dismiss();//dismissing load more dialog
			
			 new skuDetails().execute();
			 }
	}

	class LoadMoreCancelListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			alertDialog.dismiss();//dismissing load more dialog
		}
	}
    
	
	/**
	 * Collects every subscribed plan into sb, then either reports the result to the caller or
	 * shows it in a dialog, depending on ar.
	 */
	private void loadData(){
	
		sb = new StringBuilder();
				
			for(int i = 0; i < SUBSCRIPTION_ID.length; ++i){
				if(bp.isSubscribed(SUBSCRIPTION_ID[i])){
					SkuDetails sku = bp.getSubscriptionListingDetails(SUBSCRIPTION_ID[i]);
					
					String gg = sku.title;
					int in = gg.indexOf("(");
					String blo = gg.substring(0, in);
					String price = sku.priceText;
					
					
					// The nested buffers only concatenate, giving for each plan "Plan:  Monthly
					// \nprice:  $1\n\n".
					sb.append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append("Plan:  ").append(blo).toString()).append("\n").toString()).append("price:  ").toString()).append(price).toString()).append("\n").toString()).append("\n").toString());
				
				}
			}
			
		// Silent mode: Const.subscribe is true only if at least one plan was found, and result
		// code 47 goes back before finishing.
		if(ar.equals("IsSubscribed")){
			
			if(sb.toString().isEmpty()){
				Const.subscribe=false;
			}else{
				Const.subscribe=true;
			}setResult(47, new Intent());
			finish();
		}else{
			// Without an active plan, the dialog shows this fallback message instead of an empty
			// body.
			if(sb.toString().isEmpty()){
				sb.append("You have no current subscription running.");
			}
			sub_detail();
		}
	}
	
	
	
	
	public void sub_detail(){//sub detail dialog
		try{
			AlertDialog.Builder adb= new AlertDialog.Builder(this);
			adb.setMessage(sb.toString());
			adb.setCancelable(false);
			// Moves on to the purchase list of plans not yet subscribed.
			adb.setPositiveButton("Other subscription",new OtherSubscriptionListener());
			adb.setNegativeButton("Cancel",new SubDetailCancelListener());
			alertDialog = adb.create();
			alertDialog.show();
		}catch(Exception e){
			showToast("Unable to display dialog");
		}
	}
		
	
	class OtherSubscriptionListener implements DialogInterface.OnClickListener {
		 	
		 	
			@Override
			public void onClick(DialogInterface p1, int p2) {
				try{
				 	alertDialog.dismiss();
				 	
				 	new skuDetails().execute();
				 	
				}catch(Exception e){
					showToast(e.getMessage());
				}
			}
	}
		 
	class SubDetailCancelListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface p1, int p2) {
				try{
					finish();
				}catch(Exception e){
					showToast(e.getMessage());
				}
			}
	}
	
    
	/**
	 * Finishes with result code 46 and Const.subscribe true at the first subscribed id; otherwise
	 * it may show the upgrade dialog and returns false.
	 */
	private boolean updateSubscriptionDetails(String s) {
			try{
					for(int i = 0; i < SUBSCRIPTION_ID.length; ++i){
						if(bp.isSubscribed(SUBSCRIPTION_ID[i])){
							IsSubscribed = true;
							Const.subscribe=true;
							setResult(46, new Intent());
							finish();
							return true;
						}
					}
			if(!IsSubscribed){
				if(readyToPurchase){
					// All three flags must allow it: nothing subscribed, billing ready, and no
					// purchase result just handled.
					if(cancelPurchase){
						sub_dialog();//subscription dialog
					}
				}
			}
	}catch(Exception e){
		showToast("Error in checking subscription status");
		finish();
	}
	return false;
	}

	/**
	 * Builds the upgrade dialog, whose three buttons open the plan list, open the store page, or
	 * close the activity.
	 */
	private void sub_dialog(){
		
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setCancelable(false);
		 View dialog=getLayoutInflater().inflate(R.layout.upgrade,null);
		 alertDialog.setView(dialog);
		 Button btn=(Button)dialog.findViewById(R.id.bt_sub);
		 
		TextView upgrade = (TextView) dialog.findViewById(R.id.tv_upgrade);
		upgrade.setText("In a bid to raise revenue for continous maintainance and update of Coordinate plot, some features are locked for purchase or subscription."
						+"\n\n"+
						"PREMIUM FEATURES"+
						"\n★ Unlimited plotting for number of points (more than 6 stations)"+"\n★ Unlimited use of scale."+"\n★ Access to custom themes."+"\n★ Access to App drawer's tools."+"\n★ Full access to all plotting tools"+" and many more."+"\n\nSUBSCRIBE"+
						"\nThis will grant you a temporary access to unlock all premium features for a particular period."+
						"\nTo try the premium package for free, you will be granted "+"3 days free trial before actual subscription. This is for the users who are unlocking premium features for the first time."+
						"\nClick on SUBSCRIBE button to commence."+
						"\n\nPURCHASE"+
						"\nThis will give you permanent access to app premium features. This means premium features are permanently and forever yours; No subscription, no concurrent billing."+
						"\nNote: If you want to make a one "+"time purchase, make sure you have tried app premium features via subscription."+
						"\n\nThanks for your understanding, wishing you the best user and app experience.");
		btn.setOnClickListener(new SubscribeClickListener());
		 
		 Button premium=(Button)dialog.findViewById(R.id.bt_prem);
		 premium.setOnClickListener(new PremiumClickListener());
		 
		 Button exit=(Button)dialog.findViewById(R.id.bt_exit);
		 exit.setOnClickListener(new UpgradeExitListener());
		 
		 alertDialog.show();
		 
		 
	}
	
	class SubscribeClickListener implements View.OnClickListener {
		 	
			@Override
			public void onClick(View p1) {
				alertDialog.dismiss();
				// Loads the plans the user can subscribe to, as the "Other subscription" button
				// does.
				new skuDetails().execute();
			}
		}
		 
		class PremiumClickListener implements View.OnClickListener {
			
			@Override
			public void onClick(View p1) {
				// The premium option opens the store page for the package "pelraro.coordinate_plot"
				// and then closes this activity.
				rateApp("pelraro.coordinate_plot");
				finish();//finish activity
			}
		}
			 
		class UpgradeExitListener implements View.OnClickListener {
			@Override
			public void onClick(View p1) {
				
				finish();
			}
		}
		


	private void rateApp(String a){
		try {
			startActivity(rateIntentForUrl("market://details", a));
		} catch (ActivityNotFoundException e) {
			startActivity(rateIntentForUrl("https://play.google.com/store/apps/details", a));
		}
	}
	private Intent rateIntentForUrl(String url, String l) {
		Uri uri = Uri.parse(String.format("%s?id=%s", url, l));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store page out of the back stack; from Lollipop on, NEW_DOCUMENT
		// opens it as its own task, and older versions use CLEAR_WHEN_TASK_RESET.
		int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
		flags |= Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Intent.FLAG_ACTIVITY_NEW_DOCUMENT : Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
		intent.addFlags(flags);
		return intent;
	}
	
	
	/**
	 * Carries the mode string given to initialiseBilling, since loading can only start once
	 * initialization calls back.
	 */
	class BillingHandler implements BillingProcessor.IBillingHandler {
		private final String data;
		BillingHandler(String huhu){
			data=huhu;
		}
	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
	}
	@Override
	public void onPurchaseHistoryRestored() {
	}
	@Override
	public void onBillingError(int errorCode, Throwable error) {
		readyToPurchase = false;
	}
	@Override
	public void onBillingInitialized() {
		readyToPurchase = true;
		// An empty mode goes to loadData as well, and loadData decides on ar, so in that case it
		// shows the detail dialog.
		if(!data.isEmpty()){
			if(data.equals("IsSubscribed")){
				loadData();
			}else{
				updateSubscriptionDetails(data);
			}
		}else{
			loadData();
		}
	}
	}
	
	
	@Override
	protected void onActivityResult(int q, int r, Intent i) {
		try{
			if(readyToPurchase){
			// handleActivityResult returns true when the result belongs to the billing flow;
			// billing is then set up again with "purchased", so updateSubscriptionDetails
			// re-checks and finishes with code 46 if a plan is now active.
			if(bp.handleActivityResult(q, r, i)){
				cancelPurchase = false;
				initialiseBilling("purchased");
				super.onActivityResult(q, r, i);
			}
			}
			
		}catch(Exception e){
			showToast("Activity communication error");
		}
	}
	
	
    private class purchase_adapter extends ArrayAdapter<purchase_model> {
    
        public purchase_adapter(Context context, ArrayList<purchase_model> users) {
           super(context, R.layout.purchase_row, users);
        }@Override public View getView(int position, View v, ViewGroup view) {
    	   ViewHolder ho;
       		purchase_model u = getItem(position);
            // Only new rows inflate views; recycled rows reuse the holder stored in their tag.
            if(v== null){
          	  ho= new ViewHolder();
          	  v = LayoutInflater.from(getContext()).inflate(R.layout.purchase_row, view,false);
          	  ho.bt=(Button)v.findViewById(R.id.purchase_bt);
          	  ho.tv_price=(TextView)v.findViewById(R.id.purchase_price);
          	  ho.tv_name=(TextView)v.findViewById(R.id.purchase_name);
          	  ho.tv_detail=(TextView)v.findViewById(R.id.purchase_details);
          	  ho.tv_img=(ImageView)v.findViewById(R.id.purchase_img);
          	  v.setTag(ho);
            }else{
          	  ho=(ViewHolder)v.getTag();
            }ho.tv_price.setText(u.getPrice());
            ho.tv_name.setText(u.getName());
            ho.tv_detail.setText(u.getDetail());
            ho.tv_img.setImageResource(u.getPhoto());
            // A new listener is attached on every bind, because a recycled row can show a
            // different position.
            ho.bt.setOnClickListener(new PurchaseClickListener(position));
             
            return v;
        }
        
        
       
        
        private class ViewHolder {
      	  Button bt;
      	  TextView tv_price;
      	  TextView tv_name;
      	  TextView tv_detail;
      	  ImageView tv_img;
      	  
        }
        
        
        class PurchaseClickListener implements View.OnClickListener {
    	   	private final int position;
    	   	
    	   	PurchaseClickListener(int positon){
    	   		position = positon;
    	   	}
    
    	   	@Override
    	   	public void onClick(View p1) {
    		   	 	// Closes the list before the purchase flow starts and re-allows the upgrade
    		   	 	// dialog in case the purchase comes back unhandled.
    		   	 	alertDialog.dismiss();cancelPurchase = true;
    		   	 	
    		   	 	// st turns the row position into the SUBSCRIPTION_ID index chosen when the
    		   	 	// list was built.
    		   	 	bp.subscribe(Billing.this,SUBSCRIPTION_ID[st.get(position)]);
    		   	 	
    	   			}
		} 
         
     }
     @Override
     public void onBackPressed() {
     	// Finishes without setResult, so the caller gets Android's default cancelled result.
     	finish();
     }
}
