# Links src/main/res with R.java's ids; unpacks the AAR $1's classes for the tests.
set -e
awk -F '[ ;]+' '/class [a-z]+ \{/ {t = $6} /static int/ {n = $5; if (t == "style") gsub("_", ".", n)
  print "com.brilatec.acapropmanager:" t "/" n " = " $7}' \
  src/main/java/com/brilatec/acapropmanager/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids target/ids -o target/app.apk target/res.zip
unzip -oq "$1" classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
