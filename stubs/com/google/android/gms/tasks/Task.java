// Stand-in for Play services' Task: the result is there at once.
package com.google.android.gms.tasks;

import java.util.function.Consumer;

public class Task<T> {
    private final T result;
    public Task(T result) {
        this.result = result;
    }
    public Task<T> addOnSuccessListener(Consumer<T> listener) {
        listener.accept(result);
        return this;
    }
}
