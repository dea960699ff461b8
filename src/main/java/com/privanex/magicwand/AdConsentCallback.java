package com.privanex.magicwand;

final  class AdConsentCallback implements consent.SuccessListener {
  final MainActivity activity;
  AdConsentCallback(MainActivity activity) {
    this.activity =activity;
    }
  @Override
  public final void onSuccess() {
    MainActivity mainActivity = activity;
    // The consent form loads only in consentMode 0 when consent status is 2 and a form is available.
    if(mainActivity.loadForm.isAvailable()&&mainActivity.loadForm.getStatus()==2&&mainActivity.consentMode==0){
        ActivityCallbackListener acb = new ActivityCallbackListener(mainActivity);
        MainActivityEventListener ealistener = new MainActivityEventListener(mainActivity);
        consentform.ConsentFormProvider.from(mainActivity).forms().load(acb,ealistener);
    }else{
      // In every other case consent is treated as settled.
      mainActivity.onConsentChecked();
    }
  }
}
