package base;

import common.BaseActivity;

/**
 * Declares no members; subclasses get only what BaseActivity provides.
 */
public abstract class BaseImageActivity extends BaseActivity {

}
