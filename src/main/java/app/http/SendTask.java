/*
 * Sends an already formatted string to the client's configured endpoint with the configured
 * headers, then logs the status code through the client. The configured method decides whether
 * HttpTransport.post or HttpTransport.get is called. Any exception is printed and swallowed, so
 * run() never throws.
 */
package app.http;

import android.util.Pair;

import app.network.HttpResponse;
import app.network.HttpTransport;

import java.util.ArrayList;

class SendTask implements Runnable {
    final HttpRequestClient client;
    final String data;

    SendTask(HttpRequestClient client, String data){
        this.client = client;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            HttpResponse response = new HttpResponse();
            ArrayList<Pair<String, String>> headers = client._configuration.getHeaders();
            // A method matching neither constant skips both calls, and the status logged is that
            // of the newly created response.
            if(HttpMethods.HTTP_METHOD_POST.equals(client._configuration.getHttpMethod())){
               response = HttpTransport.post(client._configuration.getEndpoint(),data,headers);
            }else if(HttpMethods.HTTP_METHOD_GET.equals(client._configuration.getHttpMethod())){
                response = HttpTransport.get(client._configuration.getEndpoint(),data,headers);
            }

            client.log("response status code: " + response.responseCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
