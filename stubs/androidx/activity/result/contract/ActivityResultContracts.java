// Stand-in for AndroidX's ActivityResultContracts: the contract only names the request.
package androidx.activity.result.contract;

public class ActivityResultContracts {
    public static class RequestPermission {
    }
}
