// Stand-in for com.google.firebase.abt.FirebaseABTesting of firebase-abt, which the registry does not serve. The
// app's code only names the type (the values of the A/B testing component's map); no member of it is called.
package com.google.firebase.abt;

public class FirebaseABTesting {
    private FirebaseABTesting() {
    }
}
