// Build scaffold, not app code: DatingMainActivity opens MyDatingProfileActivity (its avatar), whose
// real file (helper profile's, J35) is still on left-out.txt. This class stands in for the type only;
// it is deleted when src/main/java/com/obtefen/desla/mvvm/view/profile/MyDatingProfileActivity.kt comes in.
package com.obtefen.desla.mvvm.view.profile

abstract class MyDatingProfileActivity : androidx.appcompat.app.AppCompatActivity()
