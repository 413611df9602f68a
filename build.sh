# Builds the app, packs its resources under R.java's ids and runs its test.
set -e
mvn -B test-compile dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor
mkdir -p target/ids/values
awk '/static final class/{t=$5} / int /{n=$4; if (t == "id") print "<item type=\"id\" name=\"" n "\"/>"; print "<public type=\"" t "\" name=\"" n "\" id=\"" $6+0 "\"/>"} BEGIN{print "<resources>"} END{print "</resources>"}' src/main/java/com/torvorix/xpress/R.java > target/ids/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ids -I target/dependency/android-all-*.jar -F target/app.ap_
unzip -p target/dependency/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn -B test
