/*
 * Downloads an image from the link stored statically in Offer_list, saves it to external storage,
 * and shows it in a zoomable PhotoView that the options menu can rotate in fixed steps or
 * continuously. onCreate starts DownloadFileFromURL and closes Offer_list's progress dialog. The
 * task shows its own horizontal progress dialog through showDialog and onCreateDialog, and streams
 * the bytes while publishing percentages. In onPostExecute it builds the PhotoView from the saved
 * file and makes it the content view. Rotation state lives in currentRotation, and a Handler
 * drives continuous rotation until it is paused or toggled off.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import uk.co.senab.photoview.PhotoView;

/**
 * An Activity that will automatically rotate the image (with a delay) if
 * the menu option is toggled.
 */
public class RotationalSampleActivity_offer extends Activity 
{

	/**
	 * Rotation in degrees passed to the PhotoView; menu steps and the timer change it, and nothing
	 * wraps it back into the range 0 to 360.
	 */
	private float currentRotation = 0.0f;
	/**
	 * Assigned only in onPostExecute, so the rotation actions depend on the download task having
	 * finished.
	 */
	private PhotoView photo;
	private Handler handler = new Handler();
	private boolean rotating = false;
    private ProgressDialog pDialog;
    public static final int progress_bar_type = 0; 

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
      	new DownloadFileFromURL().execute(Offer_list.lnk);
      	Offer_list.pDialog.dismiss();
 	     
 	     
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		// Removing every pending callback stops the continuous rotation while the activity is not
		// in front.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// The item ids 0 to 6 given here are the cases handled in onOptionsItemSelected.
		menu.add(0, 0, 0, "Rotate 10° Right");
		menu.add(0, 1, 0, "Rotate 10° Left");
		menu.add(0, 2, 0, "Toggle automatic rotation");
		menu.add(0, 3, 0, "Reset to 0");
		menu.add(0, 4, 0, "Reset to 90");
		menu.add(0, 5, 0, "Reset to 180");
		menu.add(0, 6, 0, "Reset to 270");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) 
	{
		boolean retVal = true;
		switch (item.getItemId()) 
		{
		case 0:
			currentRotation += 10;
			photo.setPhotoViewRotation(currentRotation);
			break;
		case 1:
			currentRotation -= 10;
			photo.setPhotoViewRotation(currentRotation);
			break;
		case 2:
			toggleRotation();
			break;
		case 3:
			currentRotation = 0;
			photo.setPhotoViewRotation(currentRotation);
			break;
		case 4:
			currentRotation = 90;
			photo.setPhotoViewRotation(currentRotation);
			break;
		case 5:
			currentRotation = 180;
			photo.setPhotoViewRotation(currentRotation);
			break;
		case 6:
			currentRotation = 270;
			photo.setPhotoViewRotation(currentRotation);
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}
		return retVal;
	}

	/**
	 * Toggles whether the image will rotate continuously
	 */
	private void toggleRotation() 
	{
		// Stopping clears every queued callback on the handler, which cancels the next scheduled
		// step of rotateLoop.
		if (rotating) 
		{
			handler.removeCallbacksAndMessages(null);
		} 
		else 
		{
			rotateLoop();
		}
		rotating = !rotating;
	}

	/**
	 * Loops on setting the image rotation
	 */
	private void rotateLoop() 
	{
		// Each run adds one degree and posts the next run 15 ms later, so a full turn takes about
		// 360 x 15 = 5400 ms, plus any delay in the message queue.
		handler.postDelayed(new Runnable() 
		{
			
			public void run() 
			{
				currentRotation += 1; 
				photo.setPhotoViewRotation(currentRotation);
				rotateLoop();
			}
		}, 15); 
	}
		@Override
        protected Dialog onCreateDialog(int id) 
		{
            switch (id) 
            {
            case progress_bar_type: // we set this to 0
                // The dialog is kept in pDialog so that onProgressUpdate can set its value on the
                // 0 to 100 scale given by setMax.
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Opening file. Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                pDialog.show();
                return pDialog;
            default:
                return null;
            }
        }
        class DownloadFileFromURL extends AsyncTask<String, String, String> 
	    {

	        /**
	         * Before starting background thread
	         * Show Progress Bar Dialog
	         * */
	       
	        @Override
	        protected void onPreExecute() 
	        {
	            super.onPreExecute();
	            showDialog(progress_bar_type);
	        }

	        /**
	         * Downloading file in background thread
	         * */
	        @Override
	        protected String doInBackground(String... f_url) 
	        {
	            int count;
	            try 
	            {
	                // Only the first argument is used; onCreate passes Offer_list.lnk.
	                URL url = new URL(f_url[0]);
	                URLConnection conection = url.openConnection();
	                conection.connect();
	                // this will be useful so that you can show a tipical 0-100% progress bar
	                int lenghtOfFile = conection.getContentLength();

	                // download the file
	                InputStream input = new BufferedInputStream(url.openStream(), 8192);

	                // Output stream
	               OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/anz.jpg");

	                // Bytes are copied in chunks of up to 1024, each read from a stream buffered
	                // in 8192-byte blocks.
	                byte data[] = new byte[1024];

	                // total is a long so that total*100 does not overflow an int for large files;
	                // with a 200000-byte file, 50000 bytes read gives 25.
	                long total = 0;

	                while ((count = input.read(data)) != -1) 
	                {
	                    total += count;
	                    // publishing the progress....
	                    // After this onProgressUpdate will be called
	                    publishProgress(""+(int)((total*100)/lenghtOfFile));

	                    // writing data to file
	                    output.write(data, 0, count);
	                }

	                // flushing output
	                output.flush();

	                // closing streams
	                output.close();
	                input.close();

	            } 
	            catch (Exception e) 
	            {
	                // Any failure while connecting, reading or writing is only logged;
	                // onPostExecute still runs and loads whatever is in the file.
	                Log.e("Error: ", e.getMessage());
	            }

	            return null;
	        }

	        /**
	         * Updating progress bar
	         * */
	      
	        @Override
	        protected void onProgressUpdate(String... progress) 
	        {
	            // setting progress percentage
	            pDialog.setProgress(Integer.parseInt(progress[0]));
	        }

	        /**
	         * After completing background task
	         * Dismiss the progress dialog
	         * **/
	        @Override
	        protected void onPostExecute(String file_url) 
	        {
	            // dismiss the dialog after the file was downloaded
	          try
	            {
	            // Exceptions from dismissDialog are swallowed, so a dialog that is already gone
	            // does not stop the image from being shown.
	            dismissDialog(progress_bar_type);
	            }
	            catch(Exception e)
	            {
	            	
	            }
	            // The same file that doInBackground wrote.
	            String imagePath = Environment.getExternalStorageDirectory().toString() + "/anz.jpg";
	     
	     // onPostExecute runs on the UI thread, where the view can be created and set as the whole
	     // content.
	     photo = new PhotoView(RotationalSampleActivity_offer .this);
	     
	            try
	            {
	            	photo.setImageDrawable(Drawable.createFromPath(imagePath));
	            }
	            catch(Exception e)
	            {
	            	photo.setImageDrawable(Drawable.createFromPath(imagePath));
	           
	            }
	            setContentView(photo);
				}

	    }
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
	  // getRawY is in screen pixels, so only touches in the top 100 pixels of the screen reach the
	  // default handling; the method returns true in every case, marking each event as consumed.
	  if (event.getRawY() < 100)
	  {
	   Log.d("Your tag", "Allowing the touch to go to the list.");
	   super.onTouchEvent(event);
	   
	  } 
	  else 
	  {
	   Log.d("Your tag", "Not allowing the touch to go to the list.");
	  }
	  return true;

	 }


}
