# Unpacks the AARs onto the class path, compiles res/ (the app's and every AAR's) with Debian's aapt
# and writes one R.java per package (run by Maven at generate-sources).
set -e
cd target
S=""; P="com.pellelor.aestheticwidgets"
for a in aar/*.aar; do
  n=${a%.aar}; mkdir -p $n
  (cd $n && unzip -qo ../$(basename $a) classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true)
  [ -f $n/classes.jar ] && (mkdir -p classes && cd classes && unzip -qo ../$n/classes.jar)
  P="$P $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml | head -1)"
  case $n in aar/com.android.support.*) continue;; esac  # old support library (uCrop's activity): its res clash with AndroidX, its R is the app's (AndroidX's like-named res, v7res below)
  if [ -d $n/res ]; then
    find $n/res -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' {} +
    S="$S -S target/$n/res"
  fi
done
# the few res appcompat-v7 reads that AndroidX dropped (text-select handles, input-method guard colour)
v=aar/com.android.support.appcompat-v7/res; rm -rf v7res; mkdir -p v7res/values
(cd $v && cp --parents drawable-*/abc_text_select_handle_*_mtrl_*.png ../../../v7res/)
{ echo '<resources>'; grep abc_input_method_navigation_guard $v/values/values.xml; echo '</resources>'; } > v7res/values/values.xml
# and its own layouts (AndroidX's name AndroidX classes), as v7_*: its R points at these (below)
for f in $v/layout*/*.xml; do d=v7res/${f#$v/}; mkdir -p ${d%/*}; sed 's|@layout/|@layout/v7_|g' $f > ${d%/*}/v7_${f##*/}; done
S="$S -S target/v7res"
cd ..
rm -rf target/r-tmp; mkdir -p target/r-tmp
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A -I /usr/share/android-framework-res/framework-res.apk -J target/r-tmp -F target/resources.ap_
sed -n 's|.* v7_\([a-z0-9_]*\)=\(.*\);|/class layout/,/}/s/ \1=.*;/ \1=\2;/|p' target/r-tmp/R.java > target/r-tmp/v7.sed
for p in $P; do
  d=target/generated-sources/r/$(echo $p | tr . /); mkdir -p $d; V=/dev/null; [ $p = android.support.v7.appcompat ] && V=target/r-tmp/v7.sed
  sed "s/^package .*;/package $p;/" target/r-tmp/R.java | sed -f $V > $d/R.java
done
