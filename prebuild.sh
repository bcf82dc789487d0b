# Unpacks the AARs onto the class path, compiles res/ (the app's and every AAR's) with Debian's aapt
# and writes one R.java per package (run by Maven at generate-sources).
set -e
cd target
S=""; P="com.pellelor.aestheticwidgets"
for a in aar/*.aar; do
  n=${a%.aar}; mkdir -p $n
  (cd $n && unzip -qo ../$(basename $a) classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true)
  [ -f $n/classes.jar ] && (mkdir -p classes && cd classes && unzip -qo ../$n/classes.jar)
  case $n in aar/support-*|aar/appcompat-v7) continue;; esac  # old support library: classes only (uCrop's activity), its res clash with AndroidX
  P="$P $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml | head -1)"
  if [ -d $n/res ]; then
    find $n/res -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' {} +
    S="$S -S target/$n/res"
  fi
done
cd ..
rm -rf target/r-tmp; mkdir -p target/r-tmp
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A -I /usr/share/android-framework-res/framework-res.apk -J target/r-tmp -F target/resources.ap_
for p in $P; do d=target/generated-sources/r/$(echo $p | tr . /); mkdir -p $d; sed "s/^package .*;/package $p;/" target/r-tmp/R.java > $d/R.java; done
