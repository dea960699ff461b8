// Stand-in for the SDK's carrier facts: network country, SIM country and SIM operator.
package app.storage;

final class CarrierInfo {
  final String networkCountry;
  final String simCountry;
  final String simOperator;

  CarrierInfo(String networkCountry, String simCountry, String simOperator) {
    this.networkCountry = networkCountry;
    this.simCountry = simCountry;
    this.simOperator = simOperator;
  }
}
