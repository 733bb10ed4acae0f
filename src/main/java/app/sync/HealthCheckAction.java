/*
 * Probes an API server with a blocking GET to the base URL plus /health through the provisioner's
 * HTTP client and turns the outcome into an ApiConnectivityResult. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. A 2xx response yields a reachable result with no
 * messages; any other status or any thrown exception yields an unreachable result with a user
 * message and a short diagnostic code. Each outcome is also logged through Timber.
 */
package app.sync;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;
import kotlinx.coroutines.CoroutineScope;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

public final class HealthCheckAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String baseUrl;
    public final DeviceProvisioner provisioner;

    public HealthCheckAction(String baseUrl, DeviceProvisioner deviceProvisioner, Continuation continuation) {
        // Arity 2 matches the two arguments that invoke receives.
        super(2, continuation);
        this.baseUrl = baseUrl;
        this.provisioner = deviceProvisioner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HealthCheckAction(this.baseUrl, this.provisioner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for the cast to succeed; create then ignores
        // it.
        return ((HealthCheckAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DeviceProvisioner deviceProvisioner = this.provisioner;
        String baseUrl = this.baseUrl;
        // Rethrows if the resume value is a failed Result, before any network work starts.
        ResultKt.throwOnFailure(obj);
        ApiConnectivityResult connectivityResult;
        try {
            String healthUrl = baseUrl + "/health";
            Timber.d("Checking API connectivity: GET " + healthUrl);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(healthUrl);
            requestBuilder.method("GET", null);
            Request request = requestBuilder.build();
            // execute blocks the current thread; connection and timeout errors surface as
            // exceptions handled in the catch below.
            Response response = deviceProvisioner.httpClient.newCall(request).execute();
            boolean isSuccessful = response.isSuccessful();
            int statusCode = response.code();
            ResponseBody responseBody = response.body();
            // The whole body is read into a string only for the log lines; a missing body logs as
            // null.
            String streamAsString = responseBody != null ? responseBody.string() : null;
            if (isSuccessful) {
                Timber.d("API health check: OK (status=" + statusCode + ", body=" + streamAsString + ")");
            } else {
                Timber.w("API health check: FAILED (status=" + statusCode + ", body=" + streamAsString + ")");
            }
            // Closed only after the status and body have been read, since the body cannot be read
            // once the response is closed.
            response.close();
            // For example, a 503 gives the reason http_health_status_503 and a message naming the
            // status and the health URL.
            connectivityResult = isSuccessful ? new ApiConnectivityResult(null, null, true)
                    : new ApiConnectivityResult("API health check failed with HTTP " + statusCode + " at " + healthUrl + ".", "http_health_status_" + statusCode, false);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                // A null message becomes empty so the substring checks below never receive null.
                message = "";
            }
            // Classify the failure so the user gets a hint matching its cause.
            ApiConnectivityResult failure;
            // Matching ignores case, so any spelling of cleartext or the network-security-policy
            // phrase selects this case even when the exception type differs.
            if ((e instanceof UnknownServiceException) || StringsKt.contains(message, "CLEARTEXT", true) || StringsKt.contains(message, "cleartext", true) || StringsKt.contains(message, "not permitted by network security policy", true)) {
                failure = new ApiConnectivityResult("HTTP traffic to " + baseUrl + " is blocked by Android network security policy. Use a debug manifest with cleartext enabled for local testing or switch to HTTPS.", "cleartext_policy_blocked", false);
            } else if ((e instanceof ConnectException) || (e instanceof SocketTimeoutException) || (e instanceof UnknownHostException)) {
                // Connection refusals, timeouts and DNS failures are grouped as socket failures.
                failure = new ApiConnectivityResult("Cannot reach API server at " + baseUrl + ". This build is using the non-debug base URL. Install debug build for local dev or set TV_RELEASE_API_BASE_URL/TV_API_BASE_URL.", "socket_connectivity_failure", false);
            } else {
                // Any other exception is reported with its simple class name in the message.
                failure = new ApiConnectivityResult("Cannot reach API server at " + baseUrl + ". Check API logs and network configuration (" + e.getClass().getSimpleName() + ").", "unexpected_connectivity_failure", false);
            }
            Timber.e(e, "API health check failed with exception: " + e.getMessage());
            Timber.e("Exception type: ".concat(e.getClass().getName()));
            String diagnosticReason = failure.diagnosticReason;
            Timber.e("Connectivity classification: " + diagnosticReason);
            // Rebuilt from the classified result, carrying the same three values.
            connectivityResult = new ApiConnectivityResult(failure.userMessage, diagnosticReason, false);
        }
        return connectivityResult;
    }
}
