package app.sync;

import android.os.AsyncTask;
import android.util.Pair;

import app.network.HttpTransport;

import java.util.ArrayList;

/**
 * Posts a JSON string on a worker thread and reports the result to the optional listener on the
 * main thread.
 */
public class PostTask extends AsyncTask<Object, Void, Boolean> {

    private static final String CONTENT_TYPE_HEADER = "Content-Type";
    private static final String JSON_MIME_TYPE = "application/json";
    private ArrayList extraData;
    private PostListener listener;

    public PostTask(){

    }

    public PostTask(PostListener listener){
        this.listener = listener;
    }
    /*
     * The System calls this to perform work in a worker thread
     * and delivers it the parameters given to AsyncTask.execute():
     * the body, the endpoint and extra data handed back to the listener.
     */
    @Override
    protected Boolean doInBackground(Object...params) {
        try {
            // Expects params as (body, endpoint, extra list). Fewer than three or wrong types end
            // in false through the catch.
            extraData = (ArrayList) params[2];
            String endpoint = (String) params[1];
            String stringData = (String) params[0];
            ArrayList<Pair<String,String>> headers = new ArrayList<Pair<String,String>>();
            headers.add(new Pair<String, String>("Content-Type","application/json"));
            headers.add(new Pair<String, String>("Content-Length",String.valueOf(stringData.getBytes("UTF-8").length)));
            // Only status 200 counts as success, so 201 or 204 return false.
            return HttpTransport.post(endpoint,stringData,headers).responseCode == 200;
        }catch (Exception e){
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Without a listener the result is dropped. extraData is null if reading params failed
        // before it was set.
        PostListener listener = this.listener;
        if(listener != null){
            listener.onResult(extraData,success);
        }
    }
}
